/*
 * Listener shared by the two buttons of the remove dialog. Each button gets its own instance, and
 * the index fixed at construction decides the behavior. The removal coroutine runs in the owner
 * fragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
 */
package app.ui.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for RemoveIdTipDialogFragment. Index 0 only dismisses; any other index starts
 * RemoveMeasureCoroutine for the owner.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final RemoveIdTipDialogFragment owner;

    public DialogClickListener(RemoveIdTipDialogFragment owner, int index) {
        this.index = index;

        this.owner = owner;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                RemoveIdTipDialogFragment removeIdTipDialogFragment = this.owner;

                int id = RemoveIdTipDialogFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(removeIdTipDialogFragment, "this$0");

                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved, where a plain dismiss would throw.
                removeIdTipDialogFragment.dismissAllowingStateLoss();
                break;
            default:
                RemoveIdTipDialogFragment fragment = this.owner;

                int defaultId = RemoveIdTipDialogFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The coroutine is scheduled with default start, and onClick returns without
                // waiting for the removal to finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RemoveMeasureCoroutine(fragment, null));
        }
    }
}
