package N0;

/**
 * Injector of QualitiesActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface QualitiesActivityInjector {
}
