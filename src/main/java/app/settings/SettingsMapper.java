/*
 * Each snapshot is mapped and then passed to the downstream collector. Its return value goes back
 * upstream, so a suspending downstream also suspends the upstream collection.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector behind MeasureFlow: maps each Preferences snapshot to the variant's setting and hands
 * it on. Variant 0 gives the AppType, 6 use assistant (true when unset), 7 hear feedback (false
 * when unset).
 */
public final class SettingsMapper implements FlowCollector {
    public final FlowCollector downstream;
    public final SettingsRepository settings;
    public final int variant;

    public SettingsMapper(FlowCollector downstream, SettingsRepository settings, int variant) {
        this.downstream = downstream;
        this.settings = settings;
        this.variant = variant;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        // Each emitted value must be a Preferences snapshot; anything else fails this cast.
        Preferences preferences = (Preferences) emitted;
        Object value;
        switch (this.variant) {
            case 0:
                value = this.settings.readAppType(preferences);
                break;
            case 6:
                Boolean useAssistant = (Boolean) preferences.get(this.settings.getUseAssistantKey());
                // A stored false stays false; only a missing key gives the default.
                value = useAssistant != null ? useAssistant : Boolean.TRUE;
                break;
            case 7:
                Boolean hearFeedback = (Boolean) preferences.get(this.settings.getHearFeedbackKey());
                value = hearFeedback != null ? hearFeedback : Boolean.FALSE;
                break;
            default:
                // Any other variant, for example 1, throws when the first snapshot arrives, not
                // when the mapper is built.
                throw new IllegalArgumentException("variant " + this.variant);
        }
        return this.downstream.emit(value, continuation);
    }
}
