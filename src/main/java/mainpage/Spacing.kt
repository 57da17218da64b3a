package mainpage

import com.beldevia.strana_android.R

/** Spacings of the main page's banners. */
object Spacing {
    val bannerPadding: Int = R.dimen.horizontal_padding
    val sectionHorizontalPadding: Int = R.dimen.section_horizontal_padding

    // The services section's card (mainpage/servicesv2/ui/ServiceUi.kt).
    val serviceImageTopPadding: Int = R.dimen.main_page_service_image_top_padding
    val serviceImageHeight: Int = R.dimen.main_page_service_image_height
    val serviceImageWidth: Int = R.dimen.main_page_service_image_width
    val serviceInfoPadding: Int = R.dimen.main_page_service_info_padding
    val screenHorizontal: Int = R.dimen.screen_horizontal_padding
    val medium: Int = R.dimen.horizontal_padding
}
