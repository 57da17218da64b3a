/*
 * Three suspending bulk operations: fetch all, fetch pending and sync all.
 */
package app.remote.suspend;

import kotlin.coroutines.Continuation;

public interface SuspendRepository {
    Object fetchAll(Continuation continuation);

    Object fetchPending(Continuation continuation);

    Object syncAll(Continuation continuation);
}
