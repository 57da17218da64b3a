/*
 * Drives a building picker for one street. On creation it loads the street's building numbers into
 * a Content state. selectItem then moves the selection and enables apply, and confirmSelection
 * posts the chosen building to a shared cache under the tag before navigating back. The state
 * starts as Loading.
 */
package welrovo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.building.SearchSource
import app.buildingnumber.model.BuildingNumber
import address.building.state.BuildingItem
import buildingstate.BuildingListEntry
import address.building.state.BuildingScreenState
import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import navigation4.RootNavigator
import navigation4.postError
import app.resources2.ViewModelCache
import ui.state.postContent

class WelroVoViewModel(
    private val tag: String,
    private val currentStreet: String,
    private val selectedBuildingId: String?,
    private val repository: SearchSource,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {
    /**
     * Receives failures from the loading coroutine, such as a failing search or a failed cast, and
     * passes them to the navigator.
     */
    private val handler =
        CoroutineExceptionHandler { _, exception ->
            navigator.postError(exception)
        }
    private val _uiState =
        MutableStateFlow<BuildingScreenState>(
            value = BuildingScreenState.Loading,
        )
    /**
     * A result slot in the shared cache, keyed by AddressBuilding's class name and the tag.
     * confirmSelection posts into it.
     */
    private val buildingsResult = resultsBuffer.getViewModel<AddressBuilding>(AddressBuilding::class.java.name, tag)
    val uiState: StateFlow<BuildingScreenState> = _uiState

    init {
        loadBuildings()
    }

    private fun loadBuildings(): Job =
        viewModelScope.launch(
            handler,
        ) {
            // If content already exists, its current selection takes precedence over the
            // constructor id. On first load the state is still Loading, so selectedBuildingId is
            // used.
            val current = uiState.value as? BuildingScreenState.Content
            val selectedId = current?.selectedItemData?.id ?: selectedBuildingId
            // SearchSource is declared in Java, so its result comes back untyped.
            @Suppress("UNCHECKED_CAST")
            val list = repository.search(currentStreet) as List<BuildingNumber>
            val item = list.toBuildingState(selectedId)
            // A refresh of existing content keeps its apply flag. The first load starts with apply
            // disabled and no selected data, even when the mapper found a selection, although that
            // entry stays marked and its position is kept.
            _uiState.update { state ->
                when (state) {
                    is BuildingScreenState.Content ->
                        state.copy(
                            groups = item.items,
                            selectedItemIndex = item.position,
                            selectedItemData = item.selected,
                        )

                    is BuildingScreenState.Loading ->
                        BuildingScreenState.Content(
                            groups = item.items,
                            isApplyEnabled = false,
                            selectedItemIndex = item.position,
                            selectedItemData = null,
                        )
                }
            }
        }

    /**
     * Clears isSelected on every item whose id differs from selectedId, and leaves headers
     * unchanged.
     */
    private fun List<BuildingListEntry>.markSelected(selectedId: String): List<BuildingListEntry> =
        map {
            when (it) {
                is BuildingListEntry.Header -> it
                is BuildingListEntry.Item ->
                    it.copy(item = it.item.copy(isSelected = it.item.id == selectedId))
            }
        }

    /**
     * Posts null if the state is still Loading or nothing has been picked yet, and it navigates
     * back in every case.
     */
    fun confirmSelection() {
        val building = (
            uiState.value as?
                BuildingScreenState.Content
        )?.selectedItemData
        buildingsResult.postContent(building)
        navigator.goBack()
    }

    fun close() {
        navigator.goBack()
    }

    /**
     * Before content exists, a tap is only logged. After that, the tapped item replaces any
     * earlier selection and enables apply.
     */
    fun selectItem(item: BuildingItem) {
        _uiState.update { state ->
            when (state) {
                is BuildingScreenState.Content ->
                    state.copy(
                        groups = state.groups.markSelected(item.id),
                        isApplyEnabled = true,
                        selectedItemIndex = item.index,
                        selectedItemData = item.toAddressBuilding(),
                    )

                is BuildingScreenState.Loading -> {
                    Logger2.log("Awaiting for buildings loading complete")
                    state
                }
            }
        }
    }
}
