/*
 * Declares authentication calls as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns either its result or the coroutine suspension marker.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface AuthApi {
   @Nullable
   Object getSession(@NotNull Continuation continuation);

   @Nullable
   Object signOut(@NotNull Continuation continuation);

   @Nullable
   Object signIn(@NotNull String value, @NotNull Continuation continuation);

   @Nullable
   Object getProfile(@NotNull Continuation continuation);

   @Nullable
   Object register(@NotNull String value, @NotNull Continuation continuation);
}
