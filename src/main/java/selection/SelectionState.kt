package selection

import k1.P_2
import app.uikit.ComposeTextContainer

/**
 * data holds both the selected and the filtered flag of every item.
 */
data class SelectionState(
    val title: ComposeTextContainer,
    val data: SelectionUi,
    val searchEnabledState: Boolean,
    val searchQuery: P_2,
    val isFilterEmpty: Boolean,
    val isEmpty: Boolean,
    val multiSelection: Boolean
)
