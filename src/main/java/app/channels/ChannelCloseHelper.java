/*
 * Turns a consumer's failure cause into the CancellationException that cancels a receive channel.
 */
package app.channels;

import QA.m0_2;

import java.util.concurrent.CancellationException;

/** Shared cause-to-exception mapping. */
abstract class ChannelCloseHelper {
    public static final void cancelConsumer(ReceiveChannel receiveChannel, Throwable th) {
        CancellationException cancellationException;
        // A null cause stays null and a CancellationException passes through as is. Any other
        // throwable is wrapped by m0_2.a with a fixed message, so cancel only ever receives null
        // or a cancellation.
        if (th == null) {
            cancellationException = null;
        } else {
            cancellationException = th instanceof CancellationException ? (CancellationException) th : null;
            if (cancellationException == null) {
                cancellationException = m0_2.a("Channel was consumed, consumer had failed", th);
            }
        }
        receiveChannel.cancel(cancellationException);
    }
}
