package mainpage

import com.beldevia.strana_android.R

/**
 * The cash section's bonus banner art (cash.banner, `BonusBannersLambdas`, `BonusBannersV2Lambdas`), in no file:
 * the logo on the bonus icon, the card's image on the no-bonus banner's image (placeholders both).
 */
object Drawables {
    val bannerLogo: Int = R.drawable.bonusIcon
    val bannerImage: Int = R.drawable.no_bonus_image
}
