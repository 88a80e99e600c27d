package app.injection;

/**
 * Injector of MeasureActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface MeasureActivityInjector {
}
