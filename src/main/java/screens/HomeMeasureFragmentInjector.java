package screens;

/**
 * Injector of HomeMeasureFragment, implemented by the fragment component FragmentCImpl.
 */
public interface HomeMeasureFragmentInjector {
}
