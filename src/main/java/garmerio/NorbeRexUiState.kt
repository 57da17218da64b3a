/*
 * Banner section snapshot: shown or not, which banner, and the premium flag.
 */
package garmerio

import com.beldevia.data.model.domain.banners.LocalBanner

internal data class NorbeRexUiState(
    val isVisible: Boolean,
    val banner: LocalBanner,
    val premiumBannerEnabled: Boolean
)
