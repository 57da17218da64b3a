/*
 * Defines two display modes, LIST and VALUE, plus their Kotlin entries list.
 */
package display;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayMode {
    LIST,
    VALUE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
