package app.ui.dialog;

/**
 * Injector of TextInputFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface RegistrationInjector {
}
