package app.mainpage2

import com.beldevia.data.model.domain.banners.LocalBanner

/**
 * Which local banners a holder (a page, by its key) has already shown.
 */
interface ReservationFormContent {
    fun isBannerNew(banner: LocalBanner, holderKey: String): Boolean

    fun markBannerShown(banner: LocalBanner, holderKey: String)
}
