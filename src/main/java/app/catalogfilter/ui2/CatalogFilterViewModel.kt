/*
 * Drives a catalog filter screen: it loads filter specs and result counts from the repository,
 * keeps everything the screen shows in one state flow, and turns user interactions into
 * FilterUpdate events. Events pass through a buffered shared flow and are handled one at a time in
 * observeEvents, which folds each change into filterData and the state, then calls loadResults.
 * startLoading fetches specs for the current city and type, then calls loadResults and restarts
 * observeState. observeState rebinds every StateBinder item to a fresh scope on each state change.
 * Results go back to callers through resultsBuffer under this tag, and uncaught coroutine failures
 * go to navigator.postError.
 */
package app.catalogfilter.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.filter.CatalogFilterRepository
import app.filter.FilterData
import app.filter.FilterPresetResult
import app.filter.FilterUpdate as FilterResult
import app.filter.CategoryFilter
import app.listeners.ActionListener
import app.resources2.ViewModelCache
import app.search.filter.CatalogFilterEvent
import app.search.filter.CatalogFilterState
import app.search.filter.applyFilters
import app.search.filter.applyItems
import app.search.filter.toFilterItems
import address.selection.SelectionItem
import app.search.filter.FilterUpdate
import app.search.filter.toRangeUi
import app.search.filter.FilterItem
import app.search.filter.StateBinder
import app.ui.filter.applyFilterUpdate
import app.ui.filter.mergeFilterState
import com.beldevia.data.model.domain.selection.SelectionData
import com.beldevia.data.model.domain.selection.SelectionGroup
import com.beldevia.data.model.domain.selection.SelectionScreenItem
import filters.FiltersRouter
import logging.Logger
import navigation4.RootNavigator
import navigation4.postError
import ui.state.postContent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * filterData is mutable and is the source for every repository query; it is rewritten by
 * startLoading, the reset button and each handled event.
 */
class CatalogFilterViewModel(
    private val tag: String,
    private val isFlatLayout: Boolean,
    private var filterData: FilterData,
    private val navigator: RootNavigator,
    private val repository: CatalogFilterRepository,
    private val router: FiltersRouter,
    private val resultsBuffer: ViewModelCache,
    private val listener: ActionListener?,
) : ViewModel() {

    companion object

    /**
     * Cancelling this scope on every state emission stops whatever the binders launched for the
     * previous state before new bindings are made.
     */
    private var loadingJob: CoroutineScope? = null
    /**
     * Only the latest loadResults run is kept, so an earlier fetch cannot finish later and
     * overwrite newer counts.
     */
    private var resultsJob: Job? = null
    /**
     * Replaced on each startLoading so that only one state collector rebinds items at a time.
     */
    private var stateJob: Job? = null

    /**
     * Selection ids append the lowercase type name with no separator, so a type named PRICE in
     * flat layout gives "CatalogFilterViewModel:selection_screen trueprice".
     */
    private val analyticsPrefix = "CatalogFilterViewModel:selection_screen $isFlatLayout"
    private val exceptionHandler = ExceptionHandler()

    /**
     * Presets are enabled only for the FLAT type; items are filled in later by startLoading.
     */
    private val state = MutableStateFlow(
        CatalogFilterState(
            miriTro = filterData.type,
            presetsEnabled = filterData.type == CategoryFilter.FLAT,
            presetSlug = filterData.preset?.presetSlug,
        )
    )
    val uiState = state.asStateFlow()
    /**
     * tryEmit never suspends here: once 64 updates wait undelivered, the newest one is dropped
     * instead of blocking the caller.
     */
    private val events = MutableSharedFlow<FilterUpdate>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Spec loading starts in a coroutine and event handling is subscribed right after, so later
     * updates have a collector.
     */
    init {
        startLoading(isInitial = true)
        observeEvents()
    }

    /**
     * filterName is used only to report the two show-all interactions to the listener.
     */
    fun onFilterEvent(event: CatalogFilterEvent, filterName: String) {
        when (event) {
            is CatalogFilterEvent.ChipsClickEvent -> toggleGroupItem(event)
            is CatalogFilterEvent.ChipsShowAllEvent -> with(event.item) {
                trackFilterEvent(filterName)
                val selectionId = type.name.lowercase().let { analyticsPrefix + it }
                router.openSelection(
                    tag = selectionId,
                    title = title,
                    data = SelectionData.SelectionList(
                        items = choiceList.map { SelectionScreenItem(id = it.id, value = it.title) },
                    ),
                    selectionValues = selectedList.map { SelectionItem(it.id, it.title) },
                )
            }
            is CatalogFilterEvent.RangeChangeEvent -> onRangeChanged(event)
            is CatalogFilterEvent.RangeUiChangeEvent -> onValueChanged(event)
            is CatalogFilterEvent.SelectionDeleteEvent -> onChipRemoved(event)
            is CatalogFilterEvent.SelectionShowAllEvent -> with(event.item) {
                trackFilterEvent(filterName)
                // Without groups the choices form one flat list. With groups, each group takes the
                // choices whose id is in its values, in choiceList order, so a choice in no group
                // is left out and a choice in several groups is shown in each.
                val choices = if (groups.isEmpty()) {
                    SelectionData.SelectionList(
                        items = choiceList.map { SelectionScreenItem(id = it.id, value = it.title) },
                    )
                } else {
                    SelectionData.GroupedList(
                        groups = groups.map { category ->
                            SelectionGroup(
                                id = category.key,
                                value = category.title,
                                items = choiceList
                                    .filter { category.values.contains(it.id) }
                                    .map { SelectionScreenItem(id = it.id, value = it.title) },
                            )
                        }
                    )
                }
                val selectionId = type.name.lowercase().let { analyticsPrefix + it }
                router.openSelection(
                    tag = selectionId,
                    title = title,
                    data = choices,
                    selectionValues = selectedList.map { SelectionItem(it.id, it.title) },
                )
            }
            is CatalogFilterEvent.SwitchClickEvent -> toggleSelectionItem(event)
            else -> {
                // Other events are logged and ignored, so new event types need a branch here.
                Logger.w("Unexpected filter item interaction event of catalog filters screen: $event")
            }
        }
    }

    fun onScreenClosed() {
        listener?.onPause()
    }

    /**
     * The return type is Any because the branches yield a Job, the Boolean from tryEmit or Unit. A
     * different cityId needs a full spec reload, since specs are fetched per city; any other
     * difference is handled as an event; equal data is only logged.
     */
    fun updateFilterData(filterData: FilterData): Any {
        return if (this.filterData.cityId != filterData.cityId) {
            // Shows loading at once, before the spec fetch and the results fetch that follows it.
            state.update { it.copy(resultLoading = true) }
            this.filterData = filterData
            startLoading()
        } else if (this.filterData != filterData) {
            events.tryEmit(FilterUpdate.FilterDataUpdate(filterData))
        } else {
            Logger.d("FilterData is the same")
        }
    }

    fun onCloseClicked() {
        listener?.onStop()
        navigator.resetNavigation()
    }

    fun onBackClicked() {
        listener?.onStart()
        navigator.resetNavigation()
    }

    /**
     * Only the slugs are compared, so a changed preset with the same slug is ignored, and a null
     * result while the state has no slug is also treated as unchanged.
     */
    fun updatePreset(presetResult: FilterPresetResult?): Any {
        return if (presetResult?.presetSlug != uiState.value.presetSlug) {
            events.tryEmit(FilterUpdate.PresetUpdate(presetResult))
        } else {
            Logger.d("presetResult is the same")
        }
    }

    fun onButtonClicked(event: CatalogFilterEvent) {
        when (event) {
            CatalogFilterEvent.ChipsResetEvent -> {
                // Reset keeps only city and type, so reloading specs rebuilds every item without
                // selections.
                filterData = FilterData(cityId = filterData.cityId, type = filterData.type)
                startLoading()
                listener?.onResume()
            }
            // Posts the current filterData as the result and leaves the screen through
            // applyFilters, then tells the listener.
            CatalogFilterEvent.SelectionClearEvent -> {
                applyFilters()
                listener?.onClose()
            }
            else -> {
                Logger.w("Unexpected button interaction event of catalog filters screen: $event")
            }
        }
    }

    /**
     * Selection is checked by id, but removal uses equality of the whole choice. The list edited
     * is the one carried by the event's item, not the one in the state, and the state itself
     * changes only when observeEvents handles the update.
     */
    private fun toggleGroupItem(event: CatalogFilterEvent.ChipsClickEvent) {
        val newState = uiState.value.items.toMutableMap()
        val selectList = event.item.selectedList.toMutableList()
        val isSelected = selectList.any { it.id == event.choice.id }
        if (!isSelected) {
            selectList.add(event.choice)
        } else {
            selectList.remove(event.choice)
        }
        newState[event.item.type] = event.item.copy(selectedList = selectList.toList())
        events.tryEmit(FilterUpdate.ItemsUpdate(newState))
    }

    /**
     * Same toggle as for chips, used for switch items; each click adds the choice if absent and
     * removes it if present.
     */
    private fun toggleSelectionItem(event: CatalogFilterEvent.SwitchClickEvent) {
        val newState = uiState.value.items.toMutableMap()
        val selectList = event.item.selectedList.toMutableList()
        val isSelected = selectList.any { it.id == event.choice.id }
        if (!isSelected) {
            selectList.add(event.choice)
        } else {
            selectList.remove(event.choice)
        }
        newState[event.item.type] = event.item.copy(selectedList = selectList.toList())
        events.tryEmit(FilterUpdate.ItemsUpdate(newState))
    }

    private fun onChipRemoved(event: CatalogFilterEvent.SelectionDeleteEvent) {
        val newState = uiState.value.items.toMutableMap()
        val selectedList = event.item.selectedList.toMutableList()
        // Always drops the first selected value, whichever chip was removed, so the item must have
        // at least one selection or removeAt throws.
        selectedList.removeAt(0)
        newState[event.item.type] = event.item.copy(selectedList = selectedList.toList())
        events.tryEmit(FilterUpdate.ItemsUpdate(newState))
    }

    /**
     * The range item is taken from the current state, not from the event. When the lookup or cast
     * fails, or toRange gives null, nothing changes.
     */
    private fun onRangeChanged(event: CatalogFilterEvent.RangeChangeEvent) {
        val newState = uiState.value.items.toMutableMap()

        val item = newState[event.type] as? FilterItem.RangeItem
        val range = item?.toRange()

        if (item != null && range != null) {
            newState[event.type] = item.copy(
                range = range,
                rangeUi = range.toRangeUi(),
            )
            // The state is set right away so the slider shows the new range before observeEvents
            // applies the same map again.
            state.update { it.copy(items = newState) }
            events.tryEmit(FilterUpdate.ItemsUpdate(newState))
        } else {
            Logger.d("Range not change")
        }

    }

    /**
     * Changes only the displayed range and emits no event, so filterData and the result count stay
     * as they were. When max is present it wins and min is left as is.
     */
    private fun onValueChanged(event: CatalogFilterEvent.RangeUiChangeEvent) {
        val newState = uiState.value.items.toMutableMap()
        val valueUi = if (event.max != null) {
            event.item.rangeUi.copy(max = event.max)
        } else {
            event.item.rangeUi.copy(min = event.min)
        }
        newState[event.item.type] = event.item.copy(rangeUi = valueUi)
        state.update { it.copy(items = newState) }
    }

    private fun trackFilterEvent(message: String) {
        listener?.onMessage(message)
    }


    /**
     * Updates are handled in emission order, so each one starts from the filterData left by the
     * previous one.
     */
    private fun observeEvents() {
        events
            .onEach { change ->
                when (change) {
                    is FilterUpdate.FilterDataUpdate -> {
                        this@CatalogFilterViewModel.filterData = change.data
                        state.update {
                            it.copy(
                                items = it.items.applyFilters(
                                    this@CatalogFilterViewModel.filterData
                                ),
                                presetSlug = this@CatalogFilterViewModel.filterData.preset?.presetSlug,
                            )
                        }
                        // Items are re-applied from the new data and the results are refetched
                        // with it.
                        loadResults()
                    }

                    is FilterUpdate.PresetUpdate -> {
                        // Kept before filterData is overwritten so mergeFilterState can see which
                        // preset is being replaced.
                        val oldPreset = this@CatalogFilterViewModel.filterData.preset
                        this@CatalogFilterViewModel.filterData =
                            this@CatalogFilterViewModel.filterData.applyFilterUpdate(change.preset)
                        // The results query uses the updated filterData; the item map is merged
                        // afterwards.
                        loadResults()
                        val items = mergeFilterState(
                            map = uiState.value.items.toMutableMap(),
                            data = change.preset,
                            previousData = oldPreset,
                        )
                        state.update {
                            it.copy(
                                items = items,
                                presetSlug = this@CatalogFilterViewModel.filterData.preset?.presetSlug,
                            )
                        }
                    }

                    is FilterUpdate.ItemsUpdate -> {
                        this@CatalogFilterViewModel.filterData = this@CatalogFilterViewModel.filterData.applyItems(
                            change.items
                        )
                        state.update {
                            it.copy(
                                items = change.items,
                                isFilterChanged = (this@CatalogFilterViewModel.filterData.countSetFilters() > 0)
                            )
                        }
                        loadResults()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * StateFlow skips equal states, so rebinding happens only when the state really changes. Each
     * binder gets the events flow so it can feed updates back through observeEvents.
     */
    private fun observeState(): Job {
        return uiState
            .onEach { newState ->
                loadingJob?.cancel()
                loadingJob = createScope(viewModelScope)
                loadingJob?.let { scope ->
                    newState.items.values
                        .filterIsInstance<StateBinder>()
                        .forEach { binder ->
                            binder.bind(analyticsPrefix, scope, uiState, resultsBuffer, events)
                        }
                }
            }
            .launchIn(this@CatalogFilterViewModel.viewModelScope)
    }

    private fun loadResults(isInitial: Boolean = false): Job {
        // Cancelling first means resultLoading is always cleared by the newest run.
        resultsJob?.cancel()
        return viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(resultLoading = true) }
            val result = repository.fetchFilterResults(filterData)
            // Items are read after the fetch returns, so edits made during the request are kept
            // when the results are merged in.
            val items = state.value.items
            state.update {
                it.copy(
                    items = withItems(items, result.items),
                    offersNumber = result.offersNumber,
                    isFilterChanged = (filterData.countSetFilters() > 0),
                    resultLoading = false,
                )
            }
            // The initial load does not hand results back to the caller
            if (isFlatLayout && !isInitial) {
                // Results are stored under the FilterResult class name and this tag; the caller
                // reads them from there.
                resultsBuffer.getViewModel<FilterResult>(FilterResult::class.java.name, tag).postContent(
                    FilterResult(filterData)
                )
            }
        }.also { resultsJob = it }
    }

    /**
     * Specs are fetched for the current city and type; applyFilters marks what filterData already
     * selects, and applyItems brings filterData back in line with those items.
     */
    private fun startLoading(isInitial: Boolean = false): Job {
        return viewModelScope.launch(exceptionHandler) {
            val filterItems = repository.fetchFilterSpecs(filterData.cityId, filterData.type)
            val items = filterItems.toFilterItems().applyFilters(filterData)
            filterData = filterData.applyItems(items)
            state.update {
                it.copy(
                    items = items,
                    presetSlug = filterData.preset?.presetSlug,
                    loading = false,
                )
            }
            // Observation restarts only after items exist, so binders are attached to loaded
            // items.
            loadResults(isInitial)
            stateJob?.cancel()
            stateJob = observeState()
        }
    }

    /**
     * Posts the current filterData whatever the layout, unlike loadResults, then leaves the
     * screen.
     */
    private fun applyFilters() {
        resultsBuffer.getViewModel<FilterResult>(FilterResult::class.java.name, tag).postContent(
            FilterResult(filterData)
        )
        navigator.resetNavigation()
    }

    /**
     * Catches failures of coroutines launched with this handler, such as failed repository calls,
     * and passes them to the navigator; cancellations of resultsJob are not passed here.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
