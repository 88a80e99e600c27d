package app.ui.dialog;

/**
 * Injector of RemoveIdTipDialogFragment, implemented by the fragment component FragmentCImpl.
 */
public interface RemoveIdTipDialogFragmentInjector {
}
