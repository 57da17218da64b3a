/*
 * Joins the send and receive sides into one channel type and exposes a process-wide default buffer
 * size, which is read once when DefaultBuffer loads.
 */
package app.channels;

import VA.E_2;

public interface Channel extends SendChannel, ReceiveChannel {
    public static final DefaultBuffer defaultBuffer = DefaultBuffer.INSTANCE;

    public abstract class ChannelHelper {
        /**
         * Returns true when trySendValue succeeds and false when it fails without a cause; a
         * failure that carries a cause throws.
         */
        public static boolean offerNonSuspending(Channel channel, Object obj) {
            return SendChannel.SendChannelDefaults.offerOrThrow(channel, obj);
        }
    }

    public final class DefaultBuffer {
        /**
         * Passed to E_2.b with the property name, 64 and the bounds 1 and 2147483646;
         * ChannelFactory uses the result for capacity -2 with SUSPEND.
         */
        private static final int defaultBufferSize = E_2.b("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
        static final DefaultBuffer INSTANCE = new DefaultBuffer();

        private DefaultBuffer() {
        }

        public final int getDefaultBuffer() {
            return defaultBufferSize;
        }
    }
}
