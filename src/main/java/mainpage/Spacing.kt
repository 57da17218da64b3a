package mainpage

import com.beldevia.strana_android.R

/** Spacings of the main page's banners. */
object Spacing {
    val bannerPadding: Int = R.dimen.horizontal_padding
    val screenHorizontal: Int = R.dimen.screen_horizontal_padding
    val medium: Int = R.dimen.horizontal_padding
}
