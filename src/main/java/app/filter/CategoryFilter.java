/*
 * Lists the category filters, each carrying a string id. ALL carries an empty id, and each of the
 * others carries a lowercase id spelled like its name.
 */
package app.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoryFilter {
    ALL(""),
    FLAT("flat"),
    PARKING("parking"),
    COMMERCIAL("commercial"),
    PANTRY("pantry"),
    COMMERCIAL_APARTMENT("commercial_apartment");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String filterId;

    CategoryFilter(String filterId) {
        this.filterId = filterId;
    }

    public final String getId() {
        return filterId;
    }
}
