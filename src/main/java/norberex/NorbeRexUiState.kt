/*
 * Holds the section's visibility, its banner and the premium flag.
 */
package norberex

import com.beldevia.data.model.domain.banners.LocalBanner

data class NorbeRexUiState(
    val isVisible: Boolean,
    val banner: LocalBanner,
    val premiumBannerEnabled: Boolean,
)
