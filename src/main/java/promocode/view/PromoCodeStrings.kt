package promocode.view

/**
 * The promo-code screen's button texts and the link the code is opened with (promocode/PromoCodeButtonKt.kt).
 */
object PromoCodeStrings {
    val promoCodeTemplate = R.string.promo_code_link_template
    val openButton = R.string.promo_code_open_button
    val okButton = R.string.promo_code_ok_button
}
