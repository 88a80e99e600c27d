package app.injection;

/**
 * Injector of SpeciesActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface SpeciesActivityInjector {
}
