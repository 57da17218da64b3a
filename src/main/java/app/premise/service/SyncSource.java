/*
 * Contract for a single sync operation run as a continuation-passing coroutine call.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface SyncSource {
    Object sync(Continuation continuation);
}
