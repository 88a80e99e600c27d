/*
 * Six data-free events as shared constants; the collector tests each incoming event against them
 * with Intrinsics.areEqual.
 */
package app.measure;

public final class SimpleMeasureEvent extends MeasureEvent {
    public static final SimpleMeasureEvent cancellationFailed = new SimpleMeasureEvent();
    public static final SimpleMeasureEvent notRecognized = new SimpleMeasureEvent();
    public static final SimpleMeasureEvent noValue = new SimpleMeasureEvent();
    public static final SimpleMeasureEvent upgradeRequired = new SimpleMeasureEvent();
    public static final SimpleMeasureEvent submitRequested = new SimpleMeasureEvent();
    public static final SimpleMeasureEvent refreshRequired = new SimpleMeasureEvent();
}
