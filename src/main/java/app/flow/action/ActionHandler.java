/*
 * Declares one suspending action: handle takes a Continuation and returns its result as an Object.
 */
package app.flow.action;

import kotlin.coroutines.Continuation;

public interface ActionHandler {
    Object handle(Continuation continuation);
}
