/*
 * Maps a requested capacity and overflow policy to a SuspendingChannel or a DroppingChannel and
 * passes function1 to whichever is built. createChannel$default fills in unset arguments from a
 * bit mask.
 */
package app.channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {
    public static final Channel createChannel(int i, BufferOverflow bufferOverflow, Function1 function1) {
        // -2 means the default buffer: with SUSPEND it takes DefaultBuffer's size, and with any
        // other policy it builds a one-slot dropping channel.
        if (i == -2) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new SuspendingChannel(Channel.defaultBuffer.getDefaultBuffer(), function1);
            }
            return new DroppingChannel(1, bufferOverflow, function1);
        }
        // -1 accepts only SUSPEND, which becomes a one-slot channel that drops the oldest element;
        // any other policy throws.
        if (i == -1) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new DroppingChannel(1, BufferOverflow.DROP_OLDEST, function1);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        // 0 with a dropping policy is raised to one slot instead of suspending.
        if (i == 0) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new SuspendingChannel(0, function1);
            }
            return new DroppingChannel(1, bufferOverflow, function1);
        }
        // Any other value keeps its size, so 10 with DROP_LATEST gives DroppingChannel(10,
        // DROP_LATEST). Integer.MAX_VALUE skips this branch and gives a suspending channel
        // whatever the policy.
        if (i != Integer.MAX_VALUE) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new SuspendingChannel(i, function1);
            }
            return new DroppingChannel(i, bufferOverflow, function1);
        }
        return new SuspendingChannel(Integer.MAX_VALUE, function1);
    }

    /**
     * Each set bit of mask resets one argument: bit 1 sets the capacity to 0, bit 2 sets the
     * policy to SUSPEND, and bit 4 sets the callback to null. For example, mask 3 gives
     * createChannel(0, SUSPEND, function1); marker is not read.
     */
    public static Channel createChannel$default(int i, BufferOverflow bufferOverflow, Function1 function1, int mask, Object marker) {
        if ((mask & 1) != 0) {
            i = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return createChannel(i, bufferOverflow, function1);
    }
}
