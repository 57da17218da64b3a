/*
 * Suspending iteration over a channel: hasNext takes a continuation, next does not.
 */
package app.channels;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {
    Object hasNext(Continuation continuation);

    Object next();
}
