package app.billhistory.filter

import com.beldevia.strana_android.R

/** String ids of the payment history's filters and its period picker. */
object StringRes {
    @JvmField val filtersTitle: Int = R.string.payment_filters_title
    @JvmField val typesTitle: Int = R.string.payment_filters_types
    @JvmField val premisesTitle: Int = R.string.payment_filters_premises
    @JvmField val clear: Int = R.string.payment_filters_clear
    @JvmField val sumRangeTitle: Int = R.string.payment_filters_sum
    @JvmField val minAmountLabel: Int = R.string.payment_filters_sum_from
    @JvmField val maxAmountLabel: Int = R.string.payment_filters_sum_to
    @JvmField val TITLE: Int = R.string.payment_filters_period
    @JvmField val APPLY: Int = R.string.payment_filters_apply
    @JvmField val START: Int = R.string.payment_filters_period_start
    @JvmField val END: Int = R.string.payment_filters_period_end
    @JvmField val PLACEHOLDER: Int = R.string.payment_filters_period_placeholder
}
