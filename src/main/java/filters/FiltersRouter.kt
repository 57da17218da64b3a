package filters

import address.selection.SelectionItem
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.selection.SelectionData

/**
 * Navigation of this feature; app.navigation2.SelectionRouter implements it.
 */
interface FiltersRouter {
    fun openSelection(tag: String, title: ComposeTextContainer, data: SelectionData, selectionValues: List<SelectionItem>)
}
