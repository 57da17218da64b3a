package app.mainpage2

import com.beldevia.data.model.domain.banners.LocalBanner

/**
 * Which local banners a screen still shows: a banner is new until it is marked shown under the
 * screen's holder key (implemented by LocalBannerRepository).
 */
interface ReservationFormContent {
    fun isBannerNew(banner: LocalBanner, holderKey: String): Boolean

    fun markBannerShown(banner: LocalBanner, holderKey: String)
}
