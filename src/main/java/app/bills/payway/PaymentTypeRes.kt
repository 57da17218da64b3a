package app.bills.payway

import com.beldevia.strana_android.R

/**
 * Icons of the payment types in the pay-way list. SBP's icon is the asset image that
 * app.payments.PaymentMethod loads by uri, so it has no drawable id.
 */
object PaymentTypeIconRes {
    val bank: Int = R.drawable.ic_bank
    val sbp: Int? = null
    val loyalty: Int = R.drawable.bonusIcon
}

/** Titles of the payment types in the pay-way list. */
object PaymentTypeTitleRes {
    val bank: Int = R.string.payment_bank
    val sbp: Int = R.string.payment_sbp
    val loyalty: Int = R.string.loyalty
}
