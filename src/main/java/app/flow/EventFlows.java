package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Creates the event flows of the screens' view models. */
public final class EventFlows {
    private EventFlows() {
    }

    /**
     * A MutableSharedFlow with the given replay and extra buffer; a bit set in defaults (1 replay,
     * 2 extra buffer) takes that argument's default, 0, as the Kotlin call's mask does. Emitters
     * wait for slow collectors.
     */
    public static MutableSharedFlow create(int replay, int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay,
                (defaults & 2) != 0 ? 0 : extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
