package resources

import com.beldevia.strana_android.R

/** Icons of the payment methods screen's cells and notes (payway.composition); no file held them. */
object DrawableIds {
    val bonusIcon: Int = R.drawable.bonusIcon
    val noteIcon: Int = R.drawable.payway_note
}

/** Texts of the payment methods screen's note and loyalty banner (payway.composition); no file held them. */
object StringIds {
    val fillNote: Int = R.string.payway_fill_note
    val loyaltyPromo: Int = R.string.payway_loyalty_promo
    val loyaltyPromoAction: Int = R.string.payway_loyalty_promo_action
}
