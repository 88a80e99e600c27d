package J0;

/**
 * Injector of HistoryFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface ListFragmentInjector {
}
