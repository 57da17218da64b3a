package app.flow.collector;

import kotlin.coroutines.Continuation;

public interface Collector {
    /**
     * This is a suspending call, so the result may arrive later through the continuation.
     */
    Object collect(int value, Continuation continuation);
}
