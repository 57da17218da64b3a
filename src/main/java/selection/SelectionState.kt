/*
 * Everything a selection screen renders: title, list, search text, and flags for empty and
 * empty-filter results.
 */
package selection

import androidx.compose.ui.text.input.TextFieldValue
import app.uikit.ComposeTextContainer

data class SelectionState(
    val title: ComposeTextContainer,
    val data: SelectionUi,
    val searchEnabledState: Boolean,
    val searchQuery: TextFieldValue,
    val isFilterEmpty: Boolean,
    val isEmpty: Boolean,
    val multiSelection: Boolean
)
