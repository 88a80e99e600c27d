package app.ui.dialog;

/**
 * Injector of RemoveIdTipDialogFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface QualityClassInjector {
}
