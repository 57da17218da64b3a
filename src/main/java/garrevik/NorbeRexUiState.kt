/*
 * Immutable snapshot of the banner section: visibility, banner, premium flag.
 */
package garrevik

import com.beldevia.data.model.domain.banners.LocalBanner

data class NorbeRexUiState internal constructor(
    val isVisible: Boolean,
    val banner: LocalBanner,
    val premiumBannerEnabled: Boolean
)
