/*
 * Each PremiumTab entry joins a label string, an icon and one PremiseUsersViewModel value. toTab
 * turns a value into its tab through a lookup map, and falls back to MAIN with a warning when no
 * entry matches.
 */
package ui.tabbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.uikit.AppIcons
import app.uikit.FilterStrings
import logging.Logger

/** Вкладки таб-бара. */
internal enum class PremiumTab(
    @param:StringRes val labelRes: Int,
    @param:DrawableRes val iconRes: Int,
    val tab: PremiseUsersViewModel,
) {
    MAIN(FilterStrings.tabHome, AppIcons.ic_home, PremiseUsersViewModel.MAIN),
    SERVICES(FilterStrings.tabAddMeter, AppIcons.ic_create, PremiseUsersViewModel.SERVICES),
    REQUESTS(FilterStrings.tabRequests, AppIcons.ic_envelope, PremiseUsersViewModel.REQUESTS),
    PAYMENT(FilterStrings.tabPayments, AppIcons.ic_rouble, PremiseUsersViewModel.PAYMENT),
    PROFILE(FilterStrings.tabProfile, AppIcons.ic_profile, PremiseUsersViewModel.PROFILE),
    ;

// region companion

    companion object {
        /**
         * Built on the first toTab call from every entry, keyed by its tab value; if two entries
         * shared a value, associateBy would keep the later one.
         */
        private val lookup: Map<PremiseUsersViewModel, PremiumTab> by lazy {
            entries.associateBy { it.tab }
        }

        fun toTab(tab: PremiseUsersViewModel): PremiumTab {
            // A missing key gives null, which is logged in also and then replaced by MAIN through
            // the elvis operator.
            return lookup[tab].also {
                if (it == null) {
                    Logger.w("Unknown tab: $tab")
                }
            } ?: MAIN
        }
    }

// endregion
}
