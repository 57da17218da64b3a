package app.uikit

import com.beldevia.strana_android.R

/**
 * String resources of the design system's shared widgets (tabs, banners, fields, show more/less).
 */
object FilterStrings {
    @JvmField val any: Int = R.string.uikit_any
    @JvmField val apply: Int = R.string.uikit_apply
    @JvmField val bannerButton: Int = R.string.uikit_banner_button
    @JvmField val bannerTitle: Int = R.string.uikit_banner_title
    @JvmField val count: Int = R.string.uikit_count
    @JvmField val help: Int = R.string.uikit_help
    @JvmField val loyaltyBannerButton: Int = R.string.uikit_loyalty_banner_button
    @JvmField val loyaltyBannerSubtitle: Int = R.string.uikit_loyalty_banner_subtitle
    @JvmField val loyaltyBannerTitle: Int = R.string.uikit_loyalty_banner_title
    @JvmField val many: Int = R.string.uikit_many
    @JvmField val moreCount: Int = R.string.uikit_more_count
    @JvmField val moreProjects: Int = R.string.uikit_more_projects
    @JvmField val nameInvalid: Int = R.string.uikit_name_invalid
    @JvmField val nameLabel: Int = R.string.uikit_name_label
    @JvmField val nameRequired: Int = R.string.uikit_name_required
    @JvmField val noValue: Int = R.string.uikit_no_value
    @JvmField val phoneInvalid: Int = R.string.uikit_phone_invalid
    @JvmField val phoneLabel: Int = R.string.uikit_phone_label
    @JvmField val premiumBannerButton: Int = R.string.uikit_premium_banner_button
    @JvmField val premiumBannerText: Int = R.string.uikit_premium_banner_text
    @JvmField val premiumBannerTitle: Int = R.string.uikit_premium_banner_title
    @JvmField val promoCodeLabel: Int = R.string.uikit_promo_code_label
    @JvmField val replacedPriceLabel: Int = R.string.uikit_replaced_price_label
    @JvmField val reset: Int = R.string.uikit_reset
    @JvmField val resultingBalanceNonPositive: Int = R.string.uikit_resulting_balance_non_positive
    @JvmField val resultingBalancePositive: Int = R.string.uikit_resulting_balance_positive
    @JvmField val showAll: Int = R.string.uikit_show_all
    @JvmField val showLess: Int = R.string.uikit_show_less
    @JvmField val showMore: Int = R.string.uikit_show_more
    @JvmField val tabAddMeter: Int = R.string.uikit_tab_add_meter
    @JvmField val tabHome: Int = R.string.uikit_tab_home
    @JvmField val tabPayments: Int = R.string.uikit_tab_payments
    @JvmField val tabProfile: Int = R.string.uikit_tab_profile
    @JvmField val tabRequests: Int = R.string.uikit_tab_requests
    @JvmField val title: Int = R.string.uikit_title
    @JvmField val topUpLabel: Int = R.string.uikit_top_up_label
    @JvmField val topUpPlaceholder: Int = R.string.uikit_top_up_placeholder
    @JvmField val travelTimeMinutes: Int = R.string.uikit_travel_time_minutes
}
