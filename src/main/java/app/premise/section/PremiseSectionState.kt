/*
 * Holds the premise section's screen state: a loading flag, the loaded data, the header icon and
 * title, and whether tags are shown.
 */
package app.premise.section

import app.premium2.PremiseSectionData2
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer

internal data class PremiseSectionState(
    val loading: Boolean = true,
    val data: PremiseSectionData2? = null,
    val icon: ComposeIconContainer,
    val title: ComposeTextContainer,
    val isTagsAvailable: Boolean,
)
