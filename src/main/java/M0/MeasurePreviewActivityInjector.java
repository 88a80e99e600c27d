package M0;

/**
 * Injector of MeasurePreviewActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface MeasurePreviewActivityInjector {
}
