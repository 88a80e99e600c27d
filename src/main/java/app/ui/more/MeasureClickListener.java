package app.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valtator.voicecaliper.ui.home.HomeMeasureFragment;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import java.time.ZonedDateTime;

import app.intent.IntentFactory;
import app.ui.dialog.RemoveIdTipDialogFragment;

/**
 * Icon click handler for a measure row. adapter.listener must be MeasureScreenArgs, which only the
 * viewType 0 adapter holds. Index 0 opens the measure; any other index shows the remove tip
 * dialog.
 */
public final class MeasureClickListener implements View.OnClickListener {
    public final MeasureListAdapter adapter;
    public final String measureId;

    public MeasureClickListener(MeasureListAdapter adapter, String measureId, int index) {
        this.index = index;
        this.adapter = adapter;
        this.measureId = measureId;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
        FragmentManager dialogManager = null;

        switch (this.index) {
            case 0:
                MeasureListAdapter adapter2 = this.adapter;
                String measureId2 = this.measureId;
                g2.a_2.m(adapter2, "this$0");
                g2.a_2.m(measureId2, "$measureId");

                MeasureScreenArgs measureScreenArgs = (MeasureScreenArgs) adapter2.listener;
                HomeMeasureFragment homeMeasureFragment = measureScreenArgs.fragment;

                // MeasureDeleter is launched but not awaited; the activity is started right after.
                g2.a_2.A(A.l_2.y0(homeMeasureFragment), null, 0,
                        new MeasureDeleter(homeMeasureFragment, measureId2, null), 3);

                // Current time in epoch seconds, passed to IntentFactory together with the measure
                // ID and language.
                long l2 = ZonedDateTime.now().toEpochSecond();

                Context requireContext = homeMeasureFragment.requireActivity();
                int measureMode = MeasureActivity.defaultMode;
                FragmentActivity activity = homeMeasureFragment.requireActivity();
                g2.a_2.l(activity, "requireActivity()");

                Intent intent = IntentFactory.createIntent(activity, measureId2, l2, measureScreenArgs.language);
                requireContext.startActivity(intent);
                break;
            default:
                MeasureListAdapter adapter = this.adapter;
                String measureId = this.measureId;
                g2.a_2.m(adapter, "this$0");
                g2.a_2.m(measureId, "$measureId");
                MeasureScreenArgs measureScreenArgs2 = (MeasureScreenArgs) adapter.listener;

                FragmentManager fragmentManager = measureScreenArgs2.fragment.getParentFragmentManager();
                g2.a_2.l(fragmentManager, "parentFragmentManager");

                int id2 = RemoveIdTipDialogFragment.DEFAULT_ID;

                Bundle bundle = new Bundle();
                // The dialog receives the measure ID under "message_key".
                bundle.putString("message_key", measureId);

                RemoveIdTipDialogFragment dialog = new RemoveIdTipDialogFragment();
                dialog.setArguments(bundle);

                // If either check on the manager fails, dialogManager stays null and the dialog is
                // silently not shown.
                if (!fragmentManager.H) {
                    if (!fragmentManager.K()) {
                        dialogManager = fragmentManager;
                    }
                }
                if (dialogManager != null) {
                    dialog.show(dialogManager, "RemoveIdTipDialog");
                }
        }
    }
}
