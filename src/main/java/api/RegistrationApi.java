/*
 * Declares one registration call that completes through a Kotlin Continuation.
 */
package api;

import kotlin.coroutines.Continuation;

public interface RegistrationApi {
    Object submitRegistration(String firstName, String lastName, String email, String phone, String promoCode, boolean isConfidential, Continuation continuation);
}
