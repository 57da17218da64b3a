package app.premium.bonuses

import bonus2.BannerImage
import bonus2.BonusBannerState

/**
 * joinToBannerVersion is 1 or 2 and is passed to toBannerState on every balance update.
 */
internal data class ImageAndBonusesState(
    val joinToBannerVersion: Int,
    val image: BannerImage,
    val bonusesBanner: BonusBannerState
)
