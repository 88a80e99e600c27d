package L0;

/**
 * Injector of MeasureActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface MeasureActivityInjector {
}
