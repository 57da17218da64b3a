/*
 * Defines the five tabs, each with a label, an icon, a scope name and a matching tab value. It
 * maps a tab value back to its NavTab through a lookup that is built on first use.
 */
package app.nav

import logging.Logger
import resources.IconRes
import resources.LabelRes
import ui.tabbar.PremiseUsersViewModel

enum class NavTab(
    val labelRes: Int,
    val iconRes: Int,
    val scope: String,
    val tab: PremiseUsersViewModel,
) {
    MAIN(LabelRes.MAIN, IconRes.MAIN, "scope_main", PremiseUsersViewModel.MAIN),
    SERVICE(LabelRes.SERVICE, IconRes.SERVICE, "scope_services", PremiseUsersViewModel.SERVICES),
    REQUESTS(LabelRes.REQUESTS, IconRes.REQUESTS, "scope_requests", PremiseUsersViewModel.REQUESTS),
    PAYMENT(LabelRes.PAYMENT, IconRes.PAYMENT, "scope_payment", PremiseUsersViewModel.PAYMENT),
    PROFILE(LabelRes.PROFILE, IconRes.PROFILE, "scope_profile", PremiseUsersViewModel.PROFILE),
    ;

    companion object {
        private val lazyTabMap by lazy { buildTabMap() }
        private val tabMap get() = lazyTabMap

        /**
         * A value missing from the map is logged and falls back to MAIN instead of throwing.
         */
        fun fromTab(tab: PremiseUsersViewModel): NavTab = tabMap[tab] ?: MAIN.also {
            Logger.error("Unknown tab: $tab")
        }

        /**
         * associateBy keeps the last entry for a repeated tab value; each entry here uses a
         * distinct one.
         */
        private fun buildTabMap(): Map<PremiseUsersViewModel, NavTab> = entries.associateBy {
            it.tab
        }
    }
}
