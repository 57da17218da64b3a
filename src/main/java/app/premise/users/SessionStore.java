package app.premise.users;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: the Continuation always comes last and the result is an Object.
 */
public interface SessionStore {
    Object saveSession(String expiresAt, Continuation continuation);
    Object clearSession(Continuation continuation);
    Object loadSession(String account, Continuation continuation);
}
