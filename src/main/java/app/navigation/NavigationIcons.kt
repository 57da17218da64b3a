package app.navigation

import com.beldevia.strana_android.R

/** Icons of the global navigation cards (app.cards.MiriTro2). */
object NavigationIcons {
    @JvmField val apartments: Int = R.drawable.ic_global_navigation_apartments
    @JvmField val commercial: Int = R.drawable.ic_global_navigation_commercial
    @JvmField val projects: Int = R.drawable.ic_global_navigation_projects
    @JvmField val account: Int = R.drawable.ic_global_navigation_account
    @JvmField val premise: Int = R.drawable.ic_global_navigation_premise
}
