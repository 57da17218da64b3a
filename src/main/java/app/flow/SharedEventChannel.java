/*
 * Event sink that writes into one flow created per instance with a DROP_OLDEST overflow policy.
 * emit may suspend through the flow, while tryEmit returns the flow's boolean answer at once.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.streams.FlowFactory;
import app.streams.MutableEventFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class SharedEventChannel implements EventSink {
    private final MutableEventFlow buffer = FlowFactory.create(0, 16, BufferOverflow.DROP_OLDEST, 1, null);

    public SharedEventChannel() {
    }

    @Override
    public Object emit(ChannelEvent event, Continuation continuation) {
        // If the flow suspends, its marker is passed back up so the coroutine resumes later;
        // otherwise Unit signals that the event was delivered.
        Object result = getFlow().emit(event, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(ChannelEvent event) {
        return getFlow().tryEmit(event);
    }

    @Override
    public MutableEventFlow getFlow() {
        return this.buffer;
    }
}
