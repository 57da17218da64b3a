/*
 * States of a paging load; ENTRIES keeps the constants as Kotlin EnumEntries in declaration order.
 */
package paging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    IDLE,
    PROGRESS,
    ERROR,
    END_OF_LIST;

    private static final EnumEntries<LoadState> ENTRIES = EnumEntriesKt.enumEntries(values());
}
