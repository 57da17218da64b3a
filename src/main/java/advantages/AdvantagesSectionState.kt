/*
 * Holds advantages section UI state; the defaults describe a section still loading, with collapsed
 * text.
 */
package advantages

import advantage.Advantage
import advantage.AdvantageList

data class AdvantagesSectionState(
    val data: AdvantageList? = null,
    val currentAdvantage: Advantage? = null,
    val collapsedTextState: Boolean = true,
    val loading: Boolean = true,
)
