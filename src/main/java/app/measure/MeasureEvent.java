package app.measure;

/**
 * What the measure view model tells the screen (MeasureEventCollector variant 0 applies it): an
 * answer to show and speak, a value for a field, a spinner selection, or a request.
 */
public abstract class MeasureEvent {
}
