/*
 * Three payment states, processing, paid and error, with a Kotlin EnumEntries view built once from
 * values().
 */
package app.payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus {
    PROCESSING,
    PAID,
    ERROR;

    private static final EnumEntries<PaymentStatus> entries = EnumEntriesKt.enumEntries(values());
}
