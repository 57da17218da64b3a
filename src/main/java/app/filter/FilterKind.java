package app.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three filter kinds: choice, category choice and range; entries are cached in a list.
 */
public enum FilterKind {
    CHOICE,
    CHOICE_CATEGORY,
    RANGE;

    private static final EnumEntries allKinds = EnumEntriesKt.enumEntries(values());
}
