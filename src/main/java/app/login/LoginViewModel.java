package app.login;

import androidx.lifecycle.ViewModel;

import app.auth.RegistrationManager;
import app.common.FragmentUtils;

import s2.L_2;
import s2.M_2;
import s2.Y_2;

public final class LoginViewModel extends ViewModel {
    public final Y_2 mutableState;
    public final L_2 mutableEvents;
    public final L_2 events;
    public final RegistrationManager registrationManager;
    public final Y_2 state;

    public LoginViewModel(RegistrationManager registrationManager) {
        g2.a_2.m(registrationManager, "registrationManager");
        this.registrationManager = registrationManager;
        // Starts in login mode with no request running.
        LoginState loginState = new LoginState(true, false);
        this.mutableState = new Y_2(loginState);
        // state is the same instance as mutableState, not a separate copy.
        this.state = this.mutableState;
        this.mutableEvents = M_2.a(0, 0, 7);
        // events and mutableEvents are likewise one object.
        this.events = this.mutableEvents;
    }

    // Emits the event from a coroutine in the view model's scope
    public final void sendEvent(LoginEvent loginEvent) {
        g2.a_2.A(FragmentUtils.getViewModelScope(this), null, 0, new SendEventCoroutine(this, loginEvent, null), 3);
    }
}
