package app.ui.dialog;

/**
 * Injector of AppTypeFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface AccountInjector {
}
