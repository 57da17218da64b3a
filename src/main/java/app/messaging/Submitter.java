/*
 * Contract for a suspending submit that takes a list of items together with a PermissionRequest
 * and returns through the Continuation.
 */
package app.messaging;

import app.permission.PermissionRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Submitter {
   @Nullable
   Object submit(@NotNull List items, @NotNull PermissionRequest request, @NotNull Continuation continuation);
}
