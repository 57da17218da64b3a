package app.ui.text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Four text size styles from LARGE_BOLD down to SMALL, carrying no values.
 */
public enum TextSizeStyle {
    LARGE_BOLD,
    LARGE,
    MEDIUM,
    SMALL;

    private static final EnumEntries<TextSizeStyle> entries = EnumEntriesKt.enumEntries(values());
}
