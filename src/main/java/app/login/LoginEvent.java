package app.login;

/**
 * A one-shot event of the login screen (SimpleLoginEvent or MessageLoginEvent), sent through
 * LoginViewModel.sendEvent.
 */
public interface LoginEvent {
}
