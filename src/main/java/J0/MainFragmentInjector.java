package J0;

/**
 * Injector of HomeMeasureFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface MainFragmentInjector {
}
