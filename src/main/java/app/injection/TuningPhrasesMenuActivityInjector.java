package app.injection;

/**
 * Injector of TuningPhrasesMenuActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface TuningPhrasesMenuActivityInjector {
}
