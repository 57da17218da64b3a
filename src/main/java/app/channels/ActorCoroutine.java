package app.channels;

import QA.J_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/** Coroutine backing a producer scope: cancellation closes the channel
 * with its cause (reported as unhandled when the close fails and the cause
 * was not handled), completion closes it normally. */
final class ActorCoroutine extends DelegatingChannel implements ProducerScope {
    public ActorCoroutine(CoroutineContext coroutineContext, Channel channel) {
        // Attached to its parent and started active.
        super(coroutineContext, channel, true, true);
    }

    @Override
    protected void S0(Throwable th, boolean handled) {
        // The cause goes to J_2.a only when close returns false and the cause was not handled.
        if (!getDelegate().close(th) && !handled) {
            J_2.a(getContext(), th);
        }
    }

    protected void onCompletion(Unit unit) {
        // Mask 1 makes closeDefault ignore the cause, so normal completion always closes with
        // null.
        SendChannel.SendChannelDefaults.closeDefault(getDelegate(), null, 1, null);
    }

    @Override
    public void T0(Object value) {
        // The completion value must be Unit, because anything else fails the cast.
        onCompletion((Unit) value);
    }

    @Override
    public boolean a() {
        return super.a();
    }
}
