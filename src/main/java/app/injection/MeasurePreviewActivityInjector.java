package app.injection;

/**
 * Injector of MeasurePreviewActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface MeasurePreviewActivityInjector {
}
