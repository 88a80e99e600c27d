package screens;

/**
 * Injector of HistoryFragment, implemented by the fragment component FragmentCImpl.
 */
public interface HistoryFragmentInjector {
}
