package mainpage

import com.beldevia.strana_android.R

/** Spacings of the main page's banners. */
object Spacing {
    val bannerPadding: Int = R.dimen.horizontal_padding
}
