/*
 * Declares a suspending send of an optional PermissionRequest, plus a static helper that fills in
 * the request argument when the caller leaves it out.
 */
package app.messaging;

import app.permission.PermissionRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface RequestSender {
   Object send(@Nullable PermissionRequest request, @NotNull Continuation continuation);

   public abstract static class DefaultImpls {
      /**
       * A non-null superCall always throws UnsupportedOperationException; otherwise the call is
       * forwarded to send on the given sender.
       */
      public static Object request$default(RequestSender sender, PermissionRequest request, Continuation continuation, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
         } else {
            // Bit 1 of mask marks the argument as omitted: mask 1 forces request to null, while
            // mask 0 keeps the caller's value.
            if ((mask & 1) != 0) {
               request = null;
            }

            return sender.send(request, continuation);
         }
      }
   }
}
