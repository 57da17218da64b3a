package promocode.history

import com.beldevia.strana_android.R

/** The captions of a promo code's status in the history (promo/codes/state/PromoCodeStatusMappers.kt). */
internal object PromoCodeIcons {
    val receivedIcon: Int = R.string.promo_code_status_received
    val notAppliedIcon: Int = R.string.promo_code_status_not_applied
}
