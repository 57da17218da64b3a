/*
 * Tracks which banners were shown for each holder key, using the banner cache as the record.
 */
package app.mainpage2

import app.banners.BannerCache
import com.beldevia.data.model.domain.banners.LocalBanner

class LocalBannerRepository(
        private val storage: BannerCache
): ReservationFormContent {
    override fun isBannerNew(banner: LocalBanner, holderKey: String): Boolean {
        // A banner counts as new while it is not saved under that holder key, compared by
        // equality.
        return !storage.getBanners(holderKey).contains(banner)
    }

    override fun markBannerShown(banner: LocalBanner, holderKey: String) {
        storage.saveBanner(holderKey, banner)
    }
}
