/*
 * Click handler for the two icons of a measure row, one instance per icon: index 0 opens the
 * measure, and any other index asks to remove it. Opening launches MeasureInserter in the home
 * fragment's lifecycle scope, then starts MeasureActivity with the measure ID, the current epoch
 * second and the language from MeasureScreenArgs. Removal shows RemoveIdTipDialogFragment with the
 * ID in its arguments, but only when the parent fragment manager can still commit.
 */
package app.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valtator.voicecaliper.ui.home.HomeMeasureFragment;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import java.time.ZonedDateTime;

import intents.MeasureIntents;
import app.ui.dialog.RemoveIdTipDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MeasureClickListener implements View.OnClickListener {
    /**
     * The adapter's listener must be a MeasureScreenArgs, because both branches cast it to that
     * type.
     */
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
        // Stays null unless the manager passes both checks below, and without a manager no dialog
        // is shown.
        FragmentManager dialogManager = null;

        switch (this.index) {
            case 0:
                MeasureListAdapter listAdapter = this.adapter;
                String openedMeasureId = this.measureId;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(openedMeasureId, "$measureId");

                MeasureScreenArgs measureScreenArgs = (MeasureScreenArgs) listAdapter.listener;
                HomeMeasureFragment homeMeasureFragment = measureScreenArgs.fragment;

                // MeasureInserter is launched but not awaited; the activity is started right after.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeMeasureFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MeasureInserter(homeMeasureFragment, openedMeasureId, null));

                // Seconds since the Unix epoch at click time, not milliseconds.
                long timeSeconds = ZonedDateTime.now().toEpochSecond();

                // requireActivity throws when the fragment has no activity.
                Context requireContext = homeMeasureFragment.requireActivity();
                int measureMode = MeasureActivity.DEFAULT_VALUE;
                FragmentActivity activity = homeMeasureFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                Intent intent = MeasureIntents.createMeasureIntent(activity, openedMeasureId, timeSeconds, measureScreenArgs.language);
                requireContext.startActivity(intent);
                break;
            default:
                MeasureListAdapter adapter = this.adapter;
                String measureId = this.measureId;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(measureId, "$measureId");
                MeasureScreenArgs screenArgs = (MeasureScreenArgs) adapter.listener;

                // The home fragment's parent manager shows the dialog, so the dialog sits
                // alongside that fragment.
                FragmentManager fragmentManager = screenArgs.fragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");

                int dialogId = RemoveIdTipDialogFragment.DEFAULT_ID;

                Bundle bundle = new Bundle();
                // The ID goes into the dialog's arguments, which Android keeps when it recreates
                // the dialog.
                bundle.putString("message_key", measureId);

                RemoveIdTipDialogFragment dialog = new RemoveIdTipDialogFragment();
                dialog.setArguments(bundle);

                // show commits a fragment transaction, which throws once state is saved. When the
                // manager is destroyed or its state is saved, the click is dropped instead.
                if (!fragmentManager.isDestroyed()) {
                    if (!fragmentManager.isStateSaved()) {
                        dialogManager = fragmentManager;
                    }
                }
                if (dialogManager != null) {
                    // The tag lets the manager find the shown dialog again.
                    dialog.show(dialogManager, "RemoveIdTipDialog");
                }
        }
    }
}
