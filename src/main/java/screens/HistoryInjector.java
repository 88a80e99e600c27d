package screens;

/**
 * Injector of HistoryFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface HistoryInjector {
}
