package app.tuning;

/**
 * What the phrase menu asks for (ClearSection, SelectedPhrase); TuningPhrasesMenuActivity's
 * ActionLambda (variant 10) handles it.
 */
public interface MenuAction {
}
