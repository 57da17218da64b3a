package app.session2;

import Dz.f_2;

import kotlin.coroutines.Continuation;

public interface SessionService {

    /**
     * Suspend-style calls: each takes a continuation and completes with a Boolean result.
     */
    Object startSession(              boolean forceLogout,            boolean isClient,
            Continuation<? super Boolean> continuation);

    Object refreshSession(                 Continuation<? super Boolean> continuation);

    Object closeSession(                 Continuation<? super Boolean> continuation);

    f_2 getSessionInfo();


}
