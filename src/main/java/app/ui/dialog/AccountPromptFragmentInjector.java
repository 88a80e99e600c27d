package app.ui.dialog;

/**
 * Injector of AccountPromptFragment, implemented by the fragment component FragmentCImpl.
 */
public interface AccountPromptFragmentInjector {
}
