package app.auth3;

import Dz.f_2;

import kotlin.coroutines.Continuation;

public interface AuthApi {
    /**
     * Each call suspends and resumes through the given continuation.
     */
    Object signIn(String code, Continuation continuation);

    Object signUp(String code, Continuation continuation);

    Object setRemember(boolean remember, Continuation continuation);

    Object signOut(Continuation continuation);

    f_2 userState();

    f_2 errors();
}
