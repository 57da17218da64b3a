/*
 * Receive side of a channel: suspending receive and receiveOrClosed, non-suspending tryReceive,
 * iteration, onReceive and cancellation.
 */
package app.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ReceiveChannel {
    void cancel(CancellationException cancellationException);

    ChannelIterator iterator();

    YA.g_2 onReceive();

    Object receive(Continuation continuation);

    Object receiveOrClosed(Continuation continuation);

    Object tryReceive();
}
