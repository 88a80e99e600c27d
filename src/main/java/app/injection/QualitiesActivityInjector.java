package app.injection;

/**
 * Injector of QualitiesActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface QualitiesActivityInjector {
}
