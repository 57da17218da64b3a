/*
 * Contract for clearing a cache through a continuation-passing coroutine call.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface CacheCleaner {
    Object clearCache(Continuation continuation);
}
