package P0;

/**
 * Injector of TuningPhrasesMenuActivity (HiltBaseActivity); the activity has no injected fields.
 */
public interface AuthHolder {
}
