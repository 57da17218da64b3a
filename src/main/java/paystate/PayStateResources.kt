package paystate

import com.beldevia.strana_android.R

/**
 * Resources of the payment result page (app/bills/paystate/PayStateStyles.kt): the button's text
 * ("textColor*"), the title ("icon*", read as a string by bills/paystate/ui/PayStateUi.kt) and the
 * background colour of a successful and a failed payment.
 */
object PayStateResources {
    @JvmField val textColorSuccess: Int = R.string.pay_state_success_button
    @JvmField val textColorError: Int = R.string.pay_state_error_button
    @JvmField val iconSuccess: Int = R.string.pay_state_success_title
    @JvmField val iconError: Int = R.string.pay_state_error_title
    @JvmField val iconLoyalty: Int = R.string.pay_state_loyalty_title
    @JvmField val backgroundSuccess: Int = R.color.pay_state_success_background
    @JvmField val backgroundError: Int = R.color.pay_state_error_background
}
