/*
 * Login and logout contract; each call takes one string and a continuation.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface LoginSource {
    Object login(String email, Continuation continuation);
    Object logout(String password, Continuation continuation);
}
