/*
 * Enumerates five navigation sections and exposes them as Kotlin EnumEntries, built once from
 * values() when the enum class loads.
 */
package app.nav2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavSection {
    MAIN,
    PROJECTS,
    CATALOG,
    NEWS,
    FAVOURITES;

    private static final EnumEntries<NavSection> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NavSection> getEntries() {
        return entries;
    }
}
