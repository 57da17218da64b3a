/*
 * Models filter entries as a closed set of variants, each tagged with the FilterKey it controls.
 * Switch and range entries only carry data, while selection and chips entries also bind to state.
 * Binding looks up a cached view model holding selected value strings. On each content emission it
 * rebuilds the whole items map from the current state, with this entry's selection replaced, and
 * emits it as an ItemsUpdate. The two bind bodies are identical.
 */
package app.search.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.asFlow
import app.resources2.ViewModelCache
import app.uikit.ComposeTextContainer
import filter.Choice
import filter.FilterKey
import filter.Range
import ui.state.onEachContent

sealed class FilterItem {
    abstract val type: FilterKey

    /**
     * Does not implement StateBinder, so nothing in this file changes its selectedList.
     */
    data class SwitchItem(
        override val type: FilterKey,
        val title: ComposeTextContainer,
        val fullList: List<Choice>,
        val choiceList: List<Choice>,
        val selectedList: List<Choice>
    ) : FilterItem()

    data class SelectionItem(
        override val type: FilterKey,
        val title: ComposeTextContainer,
        val fullList: List<Choice>,
        val groups: List<filter.ChoiceCategory>,
        val choiceList: List<Choice>,
        val selectedList: List<Choice>,
    ) : FilterItem(), StateBinder {

        /**
         * The collector runs for as long as scope does, so binding twice in one scope starts two
         * collectors, and each emits its own update.
         */
        override fun bind(
            tag: String,
            scope: CoroutineScope,
            stateFlow: StateFlow<CatalogFilterState>,
            resultsBuffer: ViewModelCache,
            updateFlow: MutableSharedFlow<FilterUpdate>
        ) {
            // The cache key is the tag followed by the lowercased name with no separator, so tag
            // "list" and name "Brand" give "listbrand".
            val itemName = type.name.lowercase()
            val viewModel =
                resultsBuffer.getViewModel<List<String>>(
                    List::class.java.name,
                    tag + itemName
                )
            // Keeps only the choices whose values arrive under this item's key as selected.
            viewModel.asFlow()
                    .onEachContent { selectedValues ->
                        stateFlow.value
                            .items
                            .toMutableMap()
                            .apply {
                                // copy works on this bound instance, so other fields keep their
                                // bind-time values, while sibling entries come from state at
                                // emission time. Example: choiceList values a, b, c with incoming
                                // ["c", "x"] give [c]; "x" is dropped, and an empty list clears
                                // the selection.
                                this[type] = copy(selectedList = choiceList.filter { it.value in selectedValues })
                            }
                            .toMap()
                            .let { updateFlow.tryEmit(FilterUpdate.ItemsUpdate(it)) }
                    }
                .launchIn(scope)
        }
    }

    data class ChipsItem(
        override val type: FilterKey,
        val title: ComposeTextContainer,
        val fullList: List<Choice>,
        val choiceList: List<Choice>,
        val selectedList: List<Choice>,
    ) : FilterItem(), StateBinder {

        override fun bind(
            tag: String,
            scope: CoroutineScope,
            stateFlow: StateFlow<CatalogFilterState>,
            resultsBuffer: ViewModelCache,
            updateFlow: MutableSharedFlow<FilterUpdate>
        ) {
            val itemName = type.name.lowercase()
            val viewModel =
                resultsBuffer.getViewModel<List<String>>(
                    List::class.java.name,
                    tag + itemName
                )
            // Keeps only the choices whose values arrive under this item's key as selected.
            viewModel.asFlow()
                    .onEachContent { selectedValues ->
                        stateFlow.value
                            .items
                            .toMutableMap()
                            .apply {
                                // The selection follows choiceList order, not the incoming order.
                                this[type] = copy(selectedList = choiceList.filter { it.value in selectedValues })
                            }
                            .toMap()
                            .let { updateFlow.tryEmit(FilterUpdate.ItemsUpdate(it)) }
                    }
                .launchIn(scope)
        }
    }

    /**
     * Does not implement StateBinder, so nothing in this file updates its range.
     */
    data class RangeItem(
        override val type: FilterKey,
        val title: ComposeTextContainer,
        val baseRange: Range,
        val defaultRange: Range,
        val range: Range,
        val rangeUi: RangeUi
    ) : FilterItem()

}
