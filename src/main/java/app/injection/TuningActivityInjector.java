package app.injection;

/**
 * Injector of TuningActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface TuningActivityInjector {
}
