/*
 * Event for a toggled setting; viaVoice picks a spoken reply over a Snackbar.
 */
package app.measure;

public final class ToggleEvent extends MeasureEvent {
    public final boolean viaVoice;

    public ToggleEvent(boolean viaVoice) {
        this.viaVoice = viaVoice;
    }
}
