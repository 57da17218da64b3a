/*
 * Contract for saving a consent flag through a continuation-passing coroutine call.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface ConsentWriter {
    Object saveConsent(boolean enabled, Continuation continuation);
}
