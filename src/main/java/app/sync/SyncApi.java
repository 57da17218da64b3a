package app.sync;

import Dz.f_2;

import kotlin.coroutines.Continuation;

public interface SyncApi {
    /**
     * Suspending call; the result is delivered through the continuation.
     */
    Object load(int reason, boolean reset, Continuation continuation);

    f_2 state();
}
