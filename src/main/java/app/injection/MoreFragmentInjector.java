package app.injection;

/**
 * Injector of MoreFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface MoreFragmentInjector {
}
