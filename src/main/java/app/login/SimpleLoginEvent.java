/*
 * Three LoginEvent singletons with no payload. Without an equals override they compare by
 * identity, so only these exact instances match each other.
 */
package app.login;

public final class SimpleLoginEvent implements LoginEvent {
    public static final SimpleLoginEvent SnackbarError = new SimpleLoginEvent();
    public static final SimpleLoginEvent FieldError = new SimpleLoginEvent();
    public static final SimpleLoginEvent NavigateToMain = new SimpleLoginEvent();
}
