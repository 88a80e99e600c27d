package app.login;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.RegistrationManager;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginViewModel extends ViewModel {
    public final MutableStateFlow<LoginState> mutableState;
    public final MutableSharedFlow<LoginEvent> mutableEvents;
    public final MutableSharedFlow<LoginEvent> events;
    public final RegistrationManager registrationManager;
    public final MutableStateFlow<LoginState> state;

    public LoginViewModel(RegistrationManager registrationManager) {
        Intrinsics.checkNotNullParameter(registrationManager, "registrationManager");
        this.registrationManager = registrationManager;
        // Starts in login mode with no request running.
        LoginState loginState = new LoginState(true, false);
        this.mutableState = StateFlowKt.MutableStateFlow(loginState);
        // state is the same instance as mutableState, not a separate copy.
        this.state = this.mutableState;
        this.mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // events and mutableEvents are likewise one object.
        this.events = this.mutableEvents;
    }

    // Emits the event from a coroutine in the view model's scope
    public final void sendEvent(LoginEvent loginEvent) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine(this, loginEvent, null));
    }

    /** Sign-up finished: the subscription is loaded and MainActivity opened, or the sign-up error shown. */
    public final void onRegisterComplete(Task task) {
        new LoginCompleteListener(this, 1).onComplete(task);
    }

    /** Sign-in finished, either way: the subscription is loaded on success; progress ends. */
    public final void onLoginComplete(Task task) {
        new LoginCompleteListener(this, 0).onComplete(task);
    }

    /** Sign-in failed: Firebase's message is shown. */
    public final void onLoginFailure(Exception exception) {
        new LoginCompleteListener(this, 0).onFailure(exception);
    }

    /** Sign-in succeeded: MainActivity is opened. */
    public final void onLoginSuccess(AuthResult authResult) {
        new app.coroutines.ActionLambda(this, 6).invoke(authResult);
    }
}
