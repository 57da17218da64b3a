package app.navigation

import com.beldevia.strana_android.R

/** Titles of the global navigation panel: its two groups and their cards (app.cards). */
object NavigationTitles {
    @JvmField val propertySection: Int = R.string.global_navigation_property_section
    @JvmField val accountSection: Int = R.string.global_navigation_account_section
    @JvmField val apartments: Int = R.string.global_navigation_apartments
    @JvmField val commercial: Int = R.string.global_navigation_commercial
    @JvmField val projects: Int = R.string.global_navigation_projects
    @JvmField val account: Int = R.string.global_navigation_account
    @JvmField val premise: Int = R.string.global_navigation_premise
}
