/*
 * Opens a single-choice SelectionPage for the filters router, passing the tag, title and data
 * through unchanged.
 */
package app.navigation2

import filters.FiltersRouter
import address.selection.SelectionItem
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.selection.SelectionData
import navigation4.RootNavigator
import ui.selection.SelectionPage

class SelectionRouter(
    private val navigator: RootNavigator
) : FiltersRouter {

    /**
     * Only the ids of selectionValues reach the page as its selected values, and multiSelect is
     * fixed to false whatever the list length.
     */
    override fun openSelection(tag: String, title: ComposeTextContainer, data: SelectionData, selectionValues: List<SelectionItem>) {
        navigator.setScreen(
            screen = SelectionPage(
                tag = tag,
                title = title,
                data = data,
                selectedValues = selectionValues.map { it.id },
                multiSelect = false
            )
        )
    }
}
