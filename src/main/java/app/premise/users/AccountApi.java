package app.premise.users;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods. Each one takes a Continuation last and returns Object, which is either
 * the result or the Kotlin suspension marker.
 */
public interface AccountApi {
    Object fetchToken(String account, Continuation continuation);
    Object requestReset(String token, Continuation continuation);
    Object updateProfile(String name, String avatarUrl, Continuation continuation);
    Object refreshToken(String path, Continuation continuation);
    Object deleteAccount(String token, Continuation continuation);
    Object confirmEmail(String scope, Continuation continuation);
}
