/*
 * Event carrying recognized raw text, which the collector appends with a trailing comma to the
 * feedback text.
 */
package app.measure;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilders;

public final class LogEvent extends MeasureEvent {
    public final String rawText;

    public LogEvent(String rawText) {
        this.rawText = rawText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawText, ((LogEvent) other).rawText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rawText is hashed directly, so a LogEvent with a null rawText throws here even though
        // equals accepts it.
        return this.rawText.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Log(rawText="), this.rawText, ")");
    }
}
