package flowops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * upstream.transformLatest(transform): each new upstream value cancels the transform of the one
 * before. context, capacity and onBufferOverflow (BufferOverflow's ordinal + 1) are those of the
 * flow's channel, as kotlinx.coroutines' ChannelFlowTransformLatest takes them.
 */
public final class LatestTransformStream implements Flow {
    private final Flow flow;

    public LatestTransformStream(Function3 transform, Flow upstream, CoroutineContext context, int capacity, int onBufferOverflow) {
        Flow latest = FlowKt.flowOn(FlowKt.transformLatest(upstream, transform), context);
        this.flow = FlowKt.buffer(latest, capacity, BufferOverflow.values()[onBufferOverflow - 1]);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
