/*
 * Two payment states, WAIT_LINK and CHECK_PAYMENT, with their values held in a private EnumEntries
 * list built from values().
 */
package app.payment6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum  PaymentStatus2 {

    WAIT_LINK,
    CHECK_PAYMENT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
