/*
 * Lists two sizes, SMALL and LARGE, and opposite switches between them.
 */
package app.listing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Size {
    SMALL,
    LARGE;

    private static final EnumEntries<Size> entries = EnumEntriesKt.enumEntries(values());

    public final Size opposite() {
        return this == SMALL ? LARGE : SMALL;
    }
}
