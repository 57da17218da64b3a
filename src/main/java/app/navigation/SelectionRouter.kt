/*
 * Implements SelectionNavigation by forwarding to a SelectionScreen built from the caller's tag,
 * title, data and preselected values.
 */
package app.navigation

import com.beldevia.data.model.domain.selection.SelectionData
import selectionitems.SelectionItem
import selection.SelectionScreen
import selectionnavigation.SelectionNavigation
import premium.ScaffoldParams
import routing.AppNavigator

class SelectionRouter(
    private val navigator: AppNavigator,
) : SelectionNavigation {
    override fun openSelectionScreen(
        tag: String,
        title: ScaffoldParams,
        data: SelectionData,
        selectionValues: List<SelectionItem>
    ) {
        // ScreensNavigator.showParticipants passes a caller-supplied flag as the last
        // SelectionScreen argument, whereas this call always passes false.
        navigator.forward(
            SelectionScreen(
                tag,
                title,
                data,
                selectionValues,
                false,
            )
        )
    }
}
