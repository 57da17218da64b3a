/*
 * Contract for one action run as a Kotlin suspend call through the given Continuation.
 */
package app.actions;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation continuation);
}
