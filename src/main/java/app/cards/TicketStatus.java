/*
 * Lists three ticket states, DISABLED, OPENED and CLOSED, with an entries list in declaration
 * order.
 */
package app.cards;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketStatus {
    DISABLED,
    OPENED,
    CLOSED;


    private static final EnumEntries<TicketStatus> entries = EnumEntriesKt.enumEntries(values());
}
