package app.settings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One setting read from the settings DataStore's data: variant 0 the AppType, 6 use assistant,
 * 7 hear feedback (see SettingsMapper).
 */
public final class MeasureFlow implements Flow {
    public final Flow upstream;
    public final SettingsRepository settings;
    public final int variant;

    public MeasureFlow(Flow upstream, SettingsRepository settings, int variant) {
        this.upstream = upstream;
        this.settings = settings;
        this.variant = variant;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(new SettingsMapper(collector, this.settings, this.variant), continuation);
    }
}
