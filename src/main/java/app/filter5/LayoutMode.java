/*
 * Enumerates two layout modes, FLOW_ROW and ROW, with a cached entries list.
 */
package app.filter5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutMode {
    FLOW_ROW,
    ROW;

    private static final EnumEntries<LayoutMode> entries = EnumEntriesKt.enumEntries(values());
}
