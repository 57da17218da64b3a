/*
 * Send side of a channel, with static helpers that supply close's default argument and turn
 * trySendValue results into boolean offers.
 */
package app.channels;

import VA.C_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel {

    public abstract class SendChannelDefaults {
        public static boolean closeDefault(SendChannel sendChannel, Throwable th, int mask, Object marker) {
            // Only a null marker is accepted; any other value throws.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            // Bit 1 of mask replaces the cause with null, so mask 1 closes without a cause
            // whatever th holds.
            boolean closed = sendChannel.close((mask & 1) != 0 ? null : th);
            return closed;
        }

        public static boolean offerOrThrow(SendChannel sendChannel, Object obj) {
            Object result = sendChannel.trySendValue(obj);
            if (TryResult.isSuccess(result)) {
                return true;
            }
            Throwable error = TryResult.exceptionOrNull(result);
            if (error != null) {
                // A failed result that carries an error rethrows it through C_2.a; a failure
                // without an error returns false.
                throw C_2.a(error);
            }
            return false;
        }
    }

    boolean close(Throwable th);

    void invokeOnClose(Function1 function1);

    boolean isClosedForSend();

    boolean offer(Object obj);

    Object send(Object obj, Continuation continuation);

    Object trySendValue(Object obj);
}
