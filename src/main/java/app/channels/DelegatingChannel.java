/*
 * A coroutine built on QA.a_2 that forwards send, receive, close and iteration calls to a wrapped
 * channel, so the coroutine object itself can serve as the channel. Cancelling it builds one
 * CancellationException, cancels the wrapped channel with it and then hands the same exception to
 * H. getChannel returns this object, while subclasses reach the wrapped channel through
 * getDelegate.
 */
package app.channels;

import QA.D0_2;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

public abstract class DelegatingChannel extends QA.a_2 implements Channel {
    private final Channel channel;

    public DelegatingChannel(CoroutineContext coroutineContext, Channel channel, boolean attachToParent, boolean active) {
        super(coroutineContext, attachToParent, active);
        this.channel = channel;
    }

    @Override
    public void K(Throwable cause) {
        // D0_2.K0 turns the cause into a CancellationException; the wrapped channel is cancelled
        // before H sees it.
        CancellationException cancellation = D0_2.K0(this, cause, null, 1, null);
        this.channel.cancel(cancellation);
        H(cancellation);
    }

    /**
     * Returns the coroutine itself rather than the delegate, so callers go through the overrides
     * here.
     */
    public final Channel getChannel() {
        return this;
    }

    /**
     * The raw wrapped channel; ActorCoroutine closes it directly on cancellation and on
     * completion.
     */
    protected final Channel getDelegate() {
        return this.channel;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Returns early once cancelled, so a repeated cancel does not reach K again.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced by a JobCancellationException whose message comes from
        // D0_2.w(this) and whose job is this coroutine.
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(D0_2.w(this), null, this);
        }
        K(cancellationException);
    }

    @Override
    public void invokeOnClose(Function1 function1) {
        this.channel.invokeOnClose(function1);
    }

    @Override
    public boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public ChannelIterator iterator() {
        return this.channel.iterator();
    }

    @Override
    public YA.g_2 onReceive() {
        return this.channel.onReceive();
    }

    @Override
    public boolean offer(Object obj) {
        return this.channel.offer(obj);
    }

    @Override
    public Object receive(Continuation continuation) {
        return this.channel.receive(continuation);
    }

    @Override
    public Object receiveOrClosed(Continuation continuation) {
        Object result = this.channel.receiveOrClosed(continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public Object send(Object obj, Continuation continuation) {
        return this.channel.send(obj, continuation);
    }

    @Override
    public Object trySendValue(Object obj) {
        return this.channel.trySendValue(obj);
    }

    @Override
    public Object tryReceive() {
        return this.channel.tryReceive();
    }

    /**
     * Returns the wrapped channel's result and does not cancel this coroutine.
     */
    @Override
    public boolean close(Throwable cause) {
        return this.channel.close(cause);
    }
}
