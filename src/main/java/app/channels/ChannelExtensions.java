package app.channels;

public abstract class ChannelExtensions {
    /** Cancels the receive channel, wrapping the cause when it is not
     * already a cancellation. */
    public static final void cancelConsumed(ReceiveChannel receiveChannel, Throwable th) {
        // Delegates to ChannelCloseHelper so the cause mapping is kept in one place.
        ChannelCloseHelper.cancelConsumer(receiveChannel, th);
    }
}
