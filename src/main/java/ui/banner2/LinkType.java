/*
 * Tells whether an item is shown as plain text or as a link.
 */
package ui.banner2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    TEXT,
    LINK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
