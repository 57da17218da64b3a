/*
 * Three home tabs, MAIN, NEWS and FAVORITES, with no data attached.
 */
package app.ui.tabs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    MAIN,
    NEWS,
    FAVORITES;

    private static final EnumEntries<HomeTab> entries = EnumEntriesKt.enumEntries(values());
}
