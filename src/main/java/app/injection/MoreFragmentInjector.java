package app.injection;

/**
 * Injector of MoreFragment, implemented by the fragment component FragmentCImpl.
 */
public interface MoreFragmentInjector {
}
