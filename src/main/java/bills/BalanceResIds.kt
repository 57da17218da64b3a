package bills

import com.beldevia.strana_android.R

/**
 * Texts of the bills and balance tabs.
 */
object BalanceResIds {
    @JvmField val bills = R.string.bills_tab_bills
    @JvmField val balance = R.string.bills_tab_balance
    @JvmField val widgetTitle = R.string.bills_widget_title
    @JvmField val noInternetTitle = R.string.bills_no_internet_title
    @JvmField val refreshButton = R.string.bills_refresh_button
    @JvmField val emptyTitle = R.string.bills_empty_title
    @JvmField val emptyTitleAlt = R.string.bills_empty_title_alt
    @JvmField val emptySubtitle = R.string.bills_empty_subtitle
    @JvmField val emptySubtitleAlt = R.string.bills_empty_subtitle_alt
    @JvmField val commonCellTitle = R.string.bills_common_cell_title
    @JvmField val positive = R.string.balance_positive
    @JvmField val negative = R.string.balance_negative
    @JvmField val trendUp = R.string.balance_trend_up
    @JvmField val trendDown = R.string.balance_trend_down
    @JvmField val trendNeutral = R.string.balance_trend_neutral
    @JvmField val title = R.string.balance_placeholder_title
    @JvmField val blurredTitle = R.string.balance_placeholder_blurred_title
    @JvmField val description = R.string.balance_placeholder_description
    @JvmField val blurredDescription = R.string.balance_placeholder_blurred_description
}
