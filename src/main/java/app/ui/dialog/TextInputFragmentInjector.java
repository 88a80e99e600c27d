package app.ui.dialog;

/**
 * Injector of TextInputFragment, implemented by the fragment component FragmentCImpl.
 */
public interface TextInputFragmentInjector {
}
