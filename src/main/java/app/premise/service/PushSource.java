/*
 * Contract for registering and unregistering push through continuation-passing coroutine calls.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface PushSource {
    Object unregisterPush(Continuation continuation);
    Object registerPush(Continuation continuation);
}
