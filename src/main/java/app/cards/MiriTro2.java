/*
 * Enumerates five navigation entries. Each pairs a title resource id with an icon resource id, and
 * the two getters expose them.
 */
package app.cards;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.navigation.NavigationIcons;
import app.navigation.NavigationTitles;

public enum MiriTro2 {
    APARTMENTS(NavigationTitles.apartments, NavigationIcons.apartments),
    COMMERCIAL(NavigationTitles.commercial, NavigationIcons.commercial),
    PROJECTS(NavigationTitles.projects, NavigationIcons.projects),
    ACCOUNT(NavigationTitles.account, NavigationIcons.account),
    PREMISE(NavigationTitles.premise, NavigationIcons.premise);


    /**
     * A read-only list of all five constants in declaration order, built once when the enum class
     * initializes.
     */
    private static final EnumEntries<MiriTro2> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Resource id taken from NavigationTitles and fixed per constant at construction.
     */
    private final int titleRes;
    private final int iconRes;

    MiriTro2(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
