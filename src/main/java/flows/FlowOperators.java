package flows;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Constants of kotlinx.coroutines' flow operators that the view models read.
 */
public final class FlowOperators {
    /** How many flows flatMapMerge collects at once by default. */
    public static final int DEFAULT_CONCURRENCY = FlowKt.getDEFAULT_CONCURRENCY();

    private FlowOperators() {
    }
}
