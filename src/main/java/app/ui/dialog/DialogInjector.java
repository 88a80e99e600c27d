package app.ui.dialog;

/**
 * Injector of WoodFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface DialogInjector {
}
