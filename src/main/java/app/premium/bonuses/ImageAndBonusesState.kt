/*
 * Holds the flag-chosen banner version, image state and bonuses banner state.
 */
package app.premium.bonuses

import bonus2.ImageState
import bonus2.BonusBannerState

internal data class ImageAndBonusesState(
    val joinToBannerVersion: Int,
    val image: ImageState,
    val bonusesBanner: BonusBannerState
)
