package app.ui.dialog;

/**
 * Injector of AppTypeFragment, implemented by the fragment component FragmentCImpl.
 */
public interface AppTypeFragmentInjector {
}
