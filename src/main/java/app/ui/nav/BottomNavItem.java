/*
 * Bottom navigation entries, each pairing a NavIconRes icon id with a NavLabelRes label id.
 */
package app.ui.nav;

import navigation.NavIconRes;
import navigation.NavLabelRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomNavItem {
    BACK(NavIconRes.back, NavLabelRes.back),
    MAIN(NavIconRes.main, NavLabelRes.main),
    PROJECTS(NavIconRes.projects, NavLabelRes.projects),
    CATALOG(NavIconRes.catalog, NavLabelRes.catalog),
    NEWS(NavIconRes.news, NavLabelRes.news),
    FAVOURITES(NavIconRes.favourites, NavLabelRes.favourites);

    /**
     * Built from values(), so it keeps the declaration order from BACK to FAVOURITES.
     */
    private static final EnumEntries<BottomNavItem> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Both ids are set once per constant and returned unchanged by the getters.
     */
    private final int iconRes;
    private final int labelRes;

    BottomNavItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
