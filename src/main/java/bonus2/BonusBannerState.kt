/*
 * The closed set of states the bonus banner can show: loading, disabled, offer available, or one
 * of three levels carrying points and deal counts, plus progress for Silver and Gold.
 */
package bonus2

import java.math.BigDecimal

internal sealed interface BonusBannerState {
    data object Loading : BonusBannerState

    data object Disabled : BonusBannerState

    data class Available(
        val version: Int,
    ) : BonusBannerState

    data class Silver(
        val points: BigDecimal?,
        val dealsToUpgrade: Int,
        val dealsCount: Int,
        val progress: Float,
    ) : BonusBannerState

    data class Gold(
        val points: BigDecimal?,
        val dealsToUpgrade: Int,
        val dealsCount: Int,
        val progress: Float,
    ) : BonusBannerState

    data class Platinum(
        val points: BigDecimal?,
        val dealsCount: Int,
    ) : BonusBannerState
}
