/*
 * One suspending refresh operation that takes only a continuation.
 */
package app.remote.suspend;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object refresh(Continuation continuation);
}
