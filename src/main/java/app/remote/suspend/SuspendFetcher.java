/*
 * One suspending fetch with no arguments besides the continuation.
 */
package app.remote.suspend;

import kotlin.coroutines.Continuation;

public interface SuspendFetcher {
    Object fetch(Continuation continuation);
}
