/*
 * Lists the overflow policies that ChannelFactory uses to choose between SuspendingChannel and
 * DroppingChannel.
 */
package app.channels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries<BufferOverflow> entries = EnumEntriesKt.enumEntries(values());
}
