package app.ui.dialog;

/**
 * Injector of AccountPromptFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface AccountEntryPoint {
}
