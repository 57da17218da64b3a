package app.camera2;

import kotlin.coroutines.Continuation;

/**
 * Continuation-passing methods: each Object result is the value or a suspension marker.
 */
public interface SyncSource {
    Object fetchPage(int page, boolean refresh, Continuation continuation);

    Object start(Continuation continuation);

    Object stop(Continuation continuation);
}
