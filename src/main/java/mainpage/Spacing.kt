package mainpage

import com.beldevia.strana_android.R

/** Spacings of the main page's banners. */
object Spacing {
    val bannerPadding: Int = R.dimen.horizontal_padding
    val sectionHorizontalPadding: Int = R.dimen.section_horizontal_padding
}
