package coroutinesupport;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Flow operators for the view models' Java code, handed on to kotlinx.coroutines. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** The flow shared in scope as a StateFlow that holds initialValue until the flow emits. */
    public static <T> StateFlow<T> stateIn(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
