package app.search.filter

import app.filter.FilterData
import app.filter.FilterPresetResult

/**
 * A change queued for the catalogue filter screen's view model.
 */
sealed class FilterUpdate {
    data class FilterDataUpdate(val data: FilterData) : FilterUpdate()
    data class PresetUpdate(val preset: FilterPresetResult?) : FilterUpdate()
    data class ItemsUpdate(val items: Map<filter.FilterKey, FilterItem>) : FilterUpdate()
}

/**
 * An item that follows a selection made on another screen, read from the results buffer.
 */
interface StateBinder {
    fun bind(
        tag: String,
        scope: kotlinx.coroutines.CoroutineScope,
        stateFlow: kotlinx.coroutines.flow.StateFlow<CatalogFilterState>,
        resultsBuffer: app.resources2.ViewModelCache,
        updateFlow: kotlinx.coroutines.flow.MutableSharedFlow<FilterUpdate>
    )
}
