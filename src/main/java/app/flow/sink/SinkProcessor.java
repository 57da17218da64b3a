package app.flow.sink;

import kotlin.coroutines.Continuation;

public interface SinkProcessor {
    /**
     * This is a suspending call, so the result may arrive later through the continuation.
     */
    Object process(int value, boolean flag, Continuation continuation);

    Object start(Continuation continuation);

    Object stop(Continuation continuation);
}
