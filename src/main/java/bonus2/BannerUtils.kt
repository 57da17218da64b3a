/*
 * Maps bonus info to a banner state and computes level progress; toBannerState calls progressOf
 * for the Silver and Gold states, and bannerFromText turns optional text into an image state.
 */
package bonus2

import com.beldevia.data.model.domain.main_page.BonusLevel
import app.premium2.BonusesInfo
import logging.Logger2

internal fun BonusesInfo.progressOf(): Float {
    return when {
        // The fraction of deals done out of done plus remaining, so 3 done and 1 to go gives 0.75;
        // with none remaining, any completed deal counts as full.
        dealsToUpgrade > 0 -> dealsCount.toFloat() / (dealsToUpgrade + dealsCount)
        dealsCount > 0 -> 1f
        else -> 0f
    }
}

internal fun BonusesInfo?.toBannerState(
    version: Int,
): BonusBannerState {
    // Availability is checked before offer acceptance, and both before level; a null receiver
    // falls through to else, which logs and returns Disabled.
    return when {
        this != null && !isAvailable -> BonusBannerState.Disabled

        this != null && !isAcceptOffer -> {
            BonusBannerState.Available(
                version = version,
            )
        }

        this?.level == BonusLevel.SILVER ->
            BonusBannerState.Silver(
                points = points,
                dealsToUpgrade = dealsToUpgrade,
                dealsCount = dealsCount,
                progress = progressOf(),
            )

        this?.level == BonusLevel.GOLD ->
            BonusBannerState.Gold(
                points,
                dealsToUpgrade,
                dealsCount,
                progress = progressOf(),
            )

        this?.level == BonusLevel.PLATINUM ->
            BonusBannerState.Platinum(
                points,
                dealsCount,
            )

        else -> {
            BonusBannerState.Disabled.also {
                Logger2.log("Unknown bonus banner state found: $this")
            }
        }
    }
}

internal fun bannerFromText(text: String?): ImageState {
    return if (text.isNullOrBlank()) {
        ImageState.Empty
    } else {
        ImageState.Url(text)
    }
}
