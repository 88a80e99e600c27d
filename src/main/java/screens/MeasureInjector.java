package screens;

/**
 * Injector of HomeMeasureFragment, implemented by the fragment component ActivityComponentImpl.
 */
public interface MeasureInjector {
}
