/*
 * Declares session access: a session flow, the current token, and a suspend refresh keyed by user
 * id.
 */
package app.session2;

import TA.g_2;

import kotlin.coroutines.Continuation;

public interface SessionStore {
    g_2 getSessionFlow();

    String getToken();

    Object refreshSession(int userId, Continuation continuation);
}
