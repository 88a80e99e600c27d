package app.ui.dialog;

/**
 * Injector of WoodFragment, implemented by the fragment component FragmentCImpl.
 */
public interface WoodFragmentInjector {
}
