package promocode.view

/**
 * The promo-code screen's button icon (promocode/PromoCodeButtonKt.kt).
 */
object PromoCodeIcons {
    val buttonIcon = R.drawable.ic_promo_code_open
}
