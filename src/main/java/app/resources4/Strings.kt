package app.resources4

import com.beldevia.strana_android.R

/** The top-up screen's texts. */
object Strings {
    val payButtonTitle: Int = R.string.topup_pay_button
    val PAYMENT_TYPE_HINT: Int = R.string.topup_payment_type_hint
    val TOP_UP_TITLE: Int = R.string.topup_title
}
