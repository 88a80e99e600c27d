package app.injection;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valtator.voicecaliper.SplashRouterActivity;
import com.valtator.voicecaliper.ui.login.LoginActivity;

import app.login.LoginState;
import app.ui.dialog.TextInputFragment;
import app.ui.dialog.AppTypeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.dialog.InfoDialogFragment;
import app.ui.dialog.TextDialogFragment;
import app.util.ViewUtils;
import com.valtator.voicecaliper.ui.quality.QualitiesActivity;
import com.valtator.voicecaliper.ui.species.SpeciesActivity;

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
            case 1:
                // The add-quality dialog's close icon.
                ((InfoDialogFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 2:
                // The add-species dialog's close icon.
                ((TextDialogFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 8:
                // The quality-class list's add button opens the add dialog.
                ViewUtils.showDialog((QualitiesActivity) this.owner, new InfoDialogFragment());
                return;
            case 9:
                // The custom-species list's add button opens the add dialog.
                ViewUtils.showDialog((SpeciesActivity) this.owner, new TextDialogFragment());
                return;
            case 3:
                // The subscription-key dialog's exit icon.
                ((TextInputFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 4:
                // The tips dialog's exit icon.
                ((AppTypeFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 6: {
                // The login screen's mode button: signing in and signing up swap.
                MutableStateFlow state = ((LoginActivity) this.owner).getViewModel().mutableState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, LoginState.copy((LoginState) current, !((LoginState) current).isLoginMode, false, 2)));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown mode " + this.mode);
        }
    }
}
