package app.injection;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valtator.voicecaliper.SplashRouterActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener of several screens' close and switch buttons; mode selects the owner's type and
 * the action.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public CloseClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The splash's start button: stores that the app has started, then opens the next
                // screen (finishSplash).
                SplashRouterActivity activity = (SplashRouterActivity) this.owner;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) ->
                                SplashFinishContinuationKt.finishSplash(activity, (Continuation) continuation));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown mode " + this.mode);
        }
    }
}
