package app.tuning;

/**
 * What a row of the sample screen asks for (StartSample, ClearPhrase); TuningActivity's
 * ActionLambda (variant 9) handles it.
 */
public interface SampleAction {
}
