/*
 * Handles Google Play services Task callbacks for a LoginViewModel. With kind 0, used by
 * onLoginComplete, onComplete starts loading the user's subscription on success or logs on
 * failure. Any other kind, used by onRegisterComplete, does the same and also sends NavigateToMain
 * or SnackbarError. Both branches then clear authInProgress in mutableState, whatever the outcome.
 * onFailure ignores kind: it logs and forwards the exception's message as a MessageLoginEvent.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.auth.SubscriptionRepository;
import app.log.Logger;
import app.logging.LoggerHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCompleteListener implements OnCompleteListener, OnFailureListener {
    /**
     * 0 selects the first onComplete branch and every other value selects the default branch.
     * onFailure does not read it.
     */
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginCompleteListener(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    ((SubscriptionRepository) loginViewModel.registrationManager).loadUserSubscription();
                } else {
                    Logger logger = LoggerHolder.logger;
                    task.getException();
                    logger.getClass();
                    Logger.logFailure();
                }
                // Clear the in-progress flag, keeping the current mode
                MutableStateFlow mutableStateFlow = loginViewModel.mutableState;
                // With mask 1, copy keeps isLoginMode from the value just read and sets
                // authInProgress to false. For example, LoginState(false, true) becomes
                // LoginState(false, false).
                Object value;
                // Retries with a fresh read until compareAndSet returns true, so the replacement is
                // always built from the value just read.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, LoginState.copy((LoginState) value, false, false, 1)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    ((SubscriptionRepository) loginViewModel.registrationManager).loadUserSubscription();
                    // The subscription load is started first. sendEvent only launches a coroutine,
                    // so the event is emitted asynchronously, after the flag below may already be
                    // cleared.
                    loginViewModel.sendEvent(SimpleLoginEvent.NavigateToMain);
                } else {
                    Logger logger = LoggerHolder.logger;
                    task.getException();
                    logger.getClass();
                    Logger.logFailure();
                    loginViewModel.sendEvent(SimpleLoginEvent.SnackbarError);
                }
                // Runs for success and failure alike. For example, (true, true) becomes (true,
                // false), because mask 1 keeps isLoginMode.
                MutableStateFlow mutableStateFlow = loginViewModel.mutableState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, LoginState.copy((LoginState) value, false, false, 1)));
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Unlike onComplete, this leaves mutableState untouched, so authInProgress keeps whatever
        // value it had.
        LoginViewModel loginViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        Logger logger = LoggerHolder.logger;
        exc.getMessage();
        Object[] args = new Object[0];
        logger.getClass();
        Logger.logError(args);
        String message = exc.getMessage();
        // A null message sends no event, so the only trace of the failure is the log call.
        if (message != null) {
            loginViewModel.sendEvent(new MessageLoginEvent(message));
        }
    }
}
