package app.injection;

/**
 * Injector of LoginActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface LoginActivityInjector {
}
