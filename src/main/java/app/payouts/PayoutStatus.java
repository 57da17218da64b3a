/*
 * Lists four payout states, accrued, in processing, paid and error, and keeps a Kotlin entries
 * list of them.
 */
package app.payouts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayoutStatus {
    ACCRUED,
    IN_PROCESSING,
    PAID,
    ERROR;

    private static final EnumEntries<PayoutStatus> entries = EnumEntriesKt.enumEntries(values());
}
