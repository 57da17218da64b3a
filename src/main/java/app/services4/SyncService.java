/*
 * Declares two suspend operations: clearing a cache, and syncing one id with force and silent
 * flags.
 */
package app.services4;

import kotlin.coroutines.Continuation;

public interface SyncService {
    Object clearCache(Continuation continuation);

    Object sync(String id, boolean force, boolean silent, Continuation continuation);
}
