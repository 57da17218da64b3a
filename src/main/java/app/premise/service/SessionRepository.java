package app.premise.service;

import kotlin.coroutines.Continuation;

/**
 * The two flow getters are plain calls. Only clearSessionData and refreshSession take a
 * Continuation.
 */
public interface SessionRepository {
    Dz.f_2 sessionFlow();

    Dz.f_2 profileFlow();

    Object clearSessionData(Continuation continuation);

    Object refreshSession(Continuation continuation);
}
