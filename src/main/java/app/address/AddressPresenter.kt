/*
 * Drives a cascading address form made of city, project, street, building, premise type and a
 * typed premise number. The selections live in a mutable map keyed by AddressLevel. Every change
 * goes through propagateSelection, which lets the level update the entries after it and then
 * republishes the UI items and a completeness flag through state flows. Option lists are loaded
 * lazily from RegistrationRepository using the parent level's id and are sent through the chat
 * router under a per-level tag, and picks come back through callbacks registered on the same tags.
 * When FeatureController is enabled, the building step instead uses a tag shared with a
 * ViewModelCache flow, and a successful premise check stores AddressData and advances the
 * registration page.
 */
package app.address

import address.selection.AddressDataItem
import address.selection.AddressEvent
import address.selection.AddressItemUi
import address.selection.AddressLevel
import address.selection.AddressPremiseTemp
import address.selection.AddressSelection
import address.selection.SelectionItem
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatApi
import app.net.RegistrationRepository
import app.profile.model.AddressData
import app.resources2.ViewModelCache
import app.ui.visibility.Provider
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import com.beldevia.data.model.domain.authentication.address.AddressItem
import feature.FeatureController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import registration.RegistrationViewModel
import resources.AppStrings
import ui.state.Event
import ui.state.onEachContent

/**
 * Implements Provider by exposing the loading flag, so this object can be handed to anything that
 * only needs to observe busy state.
 */
class AddressPresenter(
    private val viewModel: RegistrationViewModel,
    private val router: ChatApi,
    private val navigator: RootNavigator,
    private val registrationRepository: RegistrationRepository,
    private val featureController: FeatureController,
    private val resultsBuffer: ViewModelCache,
) : Provider<StateFlow<Boolean>> {
    /**
     * Every coroutine launched here uses this handler, so an IllegalAccessException thrown by a
     * lookup below ends as an error posted to the navigator and the loading flag is reset.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }
    /**
     * Property initializers run top to bottom, so this map must be declared before isValidState
     * and itemsState, which read it while being created.
     */
    private var selections = createInitialSelections()
    private val loadingState = MutableStateFlow(false)
    override fun get() = loadingState.asStateFlow()
    /**
     * At construction no level has a value, so this starts false.
     */
    private val isValidState = MutableStateFlow(isSelectionComplete(selections))
    val miriTroFlow = isValidState.asStateFlow()
    private val itemsState = MutableStateFlow(selections.values.map { it.itemUi })
    val premisesFlow = itemsState.asStateFlow()
    /**
     * Reads the cache entry stored under SELECTED_BUILDING_TAG; it is collected only when the
     * feature flag is on (see initialize).
     */
    private val selectedBuilding: Flow<Event<AddressBuilding>> =
        resultsBuffer
            .getViewModel<AddressBuilding>(className = AddressBuilding::class.java.name, tag = SELECTED_BUILDING_TAG)
            .asFlow()

    companion object {
        private const val ADDRESS_PAGE_TAG = "tag_address_page"
        private const val SELECTED_BUILDING_TAG = "tag_address_page:SelectedBuilding"
    }

    /**
     * Runs after all the properties above, so selectedBuilding and the state flows already exist
     * when the subscriptions start.
     */
    init {
        initialize()
    }

    fun onSendAddress() {
        // Passes only the phone number from the current registration data.
        router.cancelUpload(viewModel.registrationDataFlow.value.phone)
    }

    /**
     * Publishes one level's option list to the router under the same tag that
     * subscribeToSelections listens on.
     */
    private suspend fun loadAndPublishItems(
        selection: AddressDataItem<AddressItem>,
        level: AddressLevel,
        useSearch: Boolean,
    ) {
        // Uses the cached list when one is present; otherwise it loads the list and stores it back
        // so later opens skip the request. An empty result is stored as empty, so the next open
        // fetches again.
        val items = selection.list.ifEmpty {
            loadItemsFor(level).also { fetched ->
                selections[level] = selection.copy(list = fetched)
            }
        }
        // The tag is the page prefix plus the lowercased level name, so CITY gives
        // "tag_address_pagecity"; the current value, if any, is sent as the preselected item.
        router.sendMessage(
            ADDRESS_PAGE_TAG + selection.itemUi.type.name.lowercase(),
            selection.itemUi.title,
            items.map { SelectionItem(it.id, it.name) },
            selection.itemUi.value?.let { SelectionItem(it.id, it.name) },
            multiSelect = false,
        )
    }

    fun onAddressEvent(addressEvent: AddressEvent) {
        // The loading flag is set around the event. If handleEvent throws, the second assignment
        // is skipped and handleError clears the flag instead.
        viewModel.viewModelScope.launch(exceptionHandler) {
            loadingState.value = true
            handleEvent(event = addressEvent)
            loadingState.value = false
        }
    }

    /**
     * Collects the project, building and premise type ids plus the typed premise name; a missing
     * one aborts with an exception that exceptionHandler handles. City and street are not part of
     * the AddressData.
     */
    private fun sendAddress(premiseId: String) {
        val projectId = selections[AddressLevel.PROJECT]?.itemUi?.value?.id
        val buildingId = selections[AddressLevel.BUILDING]?.itemUi?.value?.id
        val miriTroId = selections[AddressLevel.PREMISE_TYPE]?.itemUi?.value?.id
        val premiseName = selections[AddressLevel.PREMISE]?.itemUi?.value?.name

        if (projectId == null || buildingId == null || miriTroId == null || premiseName == null) {
            throw IllegalAccessException("${AddressPresenter::class.java} address data for send  not found")
        }

        // The premise name is trimmed, so " 12 " is stored as "12".
        viewModel.updateAddress(
            AddressData(
                projectId = projectId,
                buildingId = buildingId,
                miriTroId = miriTroId,
                premiseNumber = premiseName.trim(),
                premiseId = premiseId,
            ),
        )
    }

    /**
     * Applies a building that arrives through the selectedBuilding flow. The list is left empty
     * and the value is set directly, enabled, before the dependent levels are updated.
     */
    private fun selectBuilding(
        building: AddressBuilding,
    ) {
        selections[AddressLevel.BUILDING] = AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.BUILDING,
                title = ComposeTextContainer.ResourceContainer(AppStrings.BUILDING),
                value = building,
                enabled = true,
            ),
        )
        propagateSelection(AddressLevel.BUILDING)
    }

    /**
     * Receives the result of the premise check. A null id flags the input as erroneous and
     * republishes so the error shows; a non-null id clears the error, stores the address and moves
     * registration to its next page.
     */
    private fun applyPremises(premiseId: String?) {
        val selection = selections[AddressLevel.PREMISE]
            ?: throw IllegalAccessException("${AddressPresenter::class.java}: selection info not found")

        // The PREMISE entry is created as an InputAddressItemUi, so this cast holds as long as
        // nothing replaces that entry with another kind.
        val premise = selection.itemUi as AddressItemUi.InputAddressItemUi

        if (premiseId == null) {
            selections[AddressLevel.PREMISE] =
                selection.copy(itemUi = premise.copy(haveError = true))
            itemsState.value = selections.values.map { it.itemUi }
            isValidState.value = isSelectionComplete(selections)
        } else {
            selections[AddressLevel.PREMISE] =
                selection.copy(itemUi = premise.copy(haveError = false))
            sendAddress(premiseId = premiseId)
            viewModel.nextPage()
        }
    }

    /**
     * Every selection change ends here, which keeps the UI list and the completeness flag in step
     * with the map.
     */
    private fun propagateSelection(
        level: AddressLevel,
    ) { // При установки информации о делали указали текущий шаг
        val city =
            selections[AddressLevel.CITY]
        val project =
            selections[AddressLevel.PROJECT]
        val street =
            selections[AddressLevel.STREET]
        val building =
            selections[AddressLevel.BUILDING]
        val miriTro =
            selections[AddressLevel.PREMISE_TYPE]
        val premise =
            selections[AddressLevel.PREMISE]

        // createInitialSelections puts all six levels into the map, so this fails only if an entry
        // has been removed.
        if (city == null || project == null || street == null || building == null || miriTro == null || premise == null) {
            throw IllegalAccessException("${AddressPresenter::class.java} item not found")
        }

        // The level receives the mutable map itself plus a snapshot of five entries. The flows
        // below are republished only after this call returns, so any entries it rewrites are
        // included.
        level.fillDependentFields(
            data = selections,
            items = AddressSelection(
                projectItem = project,
                streetItem = street,
                buildingItem = building,
                miriTroItem = miriTro,
                premiseItem = premise,
            ),
        )

        // mutableMapOf keeps insertion order, so the UI list stays in the order city through
        // premise.
        itemsState.value = selections.values.map { it.itemUi }
        isValidState.value = isSelectionComplete(selections)
    }

    /**
     * Handles an id that comes back from the router for a select-type level.
     */
    private fun applyItemSelection(
        level: AddressLevel,
        id: String,
    ) {
        val selection = selections[level]
            ?: throw IllegalAccessException("${AddressPresenter::class.java} address data item not found")

        // The id must be in that level's cached list, so a pick for a level whose list was never
        // loaded throws.
        val item = selection.list.firstOrNull { it.id == id }
            ?: throw IllegalAccessException("${AddressPresenter::class.java} address item not found")

        // Re-picking the current value returns early, so the dependent levels are left untouched.
        if (selection.itemUi.value?.id == item.id) return

        selections[level] =
            selection.copy(itemUi = selection.itemUi.copyWithValue(item, selection.itemUi.isEnabled))

        propagateSelection(level = level)
    }

    /**
     * Only CITY starts enabled. The other levels start disabled with no value and an empty list,
     * and PREMISE is the only free-text input.
     */
    private fun createInitialSelections() = mutableMapOf<AddressLevel, AddressDataItem<AddressItem>>(
        AddressLevel.CITY to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.CITY,
                title = ComposeTextContainer.ResourceContainer(AppStrings.CITY),
                value = null,
                enabled = true,
            ),
        ),
        AddressLevel.PROJECT to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.PROJECT,
                title = ComposeTextContainer.ResourceContainer(AppStrings.PROJECT),
                value = null,
                enabled = false,
            ),
        ),
        AddressLevel.STREET to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.STREET,
                title = ComposeTextContainer.ResourceContainer(AppStrings.STREET),
                value = null,
                enabled = false,
            ),
        ),
        AddressLevel.BUILDING to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.BUILDING,
                title = ComposeTextContainer.ResourceContainer(AppStrings.BUILDING),
                value = null,
                enabled = false,
            ),
        ),
        AddressLevel.PREMISE_TYPE to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.SelectAddressItemUi(
                type = AddressLevel.PREMISE_TYPE,
                title = ComposeTextContainer.ResourceContainer(AppStrings.PREMISE_TYPE),
                value = null,
                enabled = false,
            ),
        ),
        AddressLevel.PREMISE to AddressDataItem(
            list = emptyList(),
            itemUi = AddressItemUi.InputAddressItemUi(
                type = AddressLevel.PREMISE,
                title = ComposeTextContainer.ResourceContainer(AppStrings.PREMISE),
                value = null,
                enabled = false,
                errorId = AppStrings.PREMISE_ERROR,
                haveError = false,
            ),
        ),
    )

    /**
     * Checks the typed premise against the chosen building and premise type. The repository
     * result, an id or null, then decides in applyPremises whether the form advances.
     */
    private suspend fun fetchPremises() {
        val buildingId = selections[AddressLevel.BUILDING]?.itemUi?.value?.id

        val miriTroId = selections[AddressLevel.PREMISE_TYPE]?.itemUi?.value?.id

        val premiseName = selections[AddressLevel.PREMISE]?.itemUi?.value?.name

        if (buildingId == null || miriTroId == null || premiseName == null) {
            throw IllegalAccessException("${AddressPresenter::class.java}: for get premises not all parameters")
        }

        val presemsList = registrationRepository.checkPremiseId(
            buildingId, miriTroId, premiseName.trim(),
        )

        applyPremises(presemsList)
    }

    /**
     * Each level's list is requested with the id chosen one level up; for example, STREET uses the
     * PROJECT id. If the parent has no value, the lookup throws before any request is made.
     */
    private suspend fun loadItemsFor(level: AddressLevel): List<AddressItem> = when (level) {
        AddressLevel.CITY ->

            registrationRepository.getAddressCities()

        AddressLevel.PROJECT -> {
            registrationRepository.getAddressProjects(
                selections[AddressLevel.CITY]?.itemUi?.value?.id
                    ?: throw IllegalAccessException("${AddressPresenter::class.java}: for get cites not all parameters"),
            )
        }

        AddressLevel.STREET -> {
            registrationRepository.getAddressStreets(
                selections[AddressLevel.PROJECT]?.itemUi?.value?.id
                    ?: throw IllegalAccessException("${AddressPresenter::class.java}: for get cites not all parameters"),
            )
        }

        AddressLevel.BUILDING -> {
            registrationRepository.getAddressBuildingNumbers(
                selections[AddressLevel.STREET]?.itemUi?.value?.id
                    ?: throw IllegalAccessException("${AddressPresenter::class.java}: for get building not all parameters"),
            )
        }

        AddressLevel.PREMISE_TYPE -> {
            registrationRepository.getAddressPremiseTypes(
                selections[AddressLevel.BUILDING]?.itemUi?.value?.id
                    ?: throw IllegalAccessException("${AddressPresenter::class.java}: for get premise type not all parameters"),
            )
        }

        AddressLevel.PREMISE -> {
            // PREMISE is typed rather than chosen, so asking for its list is an error.
            throw IllegalAccessException("${AddressPresenter::class.java}: apartment type not have selection list")
        }
    }

    /**
     * Also clears the loading flag, because the launch block's final assignment is skipped when an
     * exception escapes.
     */
    private fun handleError(e: Throwable) {
        navigator.postError(e)
        loadingState.value = false
    }

    /**
     * SelectEvent opens a level's option list. InputEvent carries typed text and is followed by a
     * propagation for that level.
     */
    private suspend fun handleEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.SelectEvent -> {
                applyPremiseInput(event = event)
            }

            is AddressEvent.InputEvent -> {
                applySelectionChange(event = event)
                propagateSelection(event.item.type)
            }
        }
    }

    /**
     * Stores the typed text as the premise value under the event's level, built from the current
     * premise UI item and keeping that level's enabled state.
     */
    private fun applySelectionChange(event: AddressEvent.InputEvent) {
        val selection = selections[event.item.type]
            ?: throw IllegalAccessException("${AddressEvent.InputEvent::class.java}: selection info not found")

        val premise =
            selections[AddressLevel.PREMISE]?.itemUi as AddressItemUi.InputAddressItemUi

        // The error survives only while the text equals the value that failed: after "12" fails,
        // typing "12" keeps the error and typing "12a" clears it.
        val haveError = premise.haveError && premise.value?.name == event.value
        selections[event.item.type] = selection.copy(
            itemUi = premise.copy(
                value = AddressPremiseTemp(name = event.value),
                enabled = selection.itemUi.isEnabled,
                haveError = haveError,
            ),
        )
    }

    /**
     * Opening any list first clears a pending premise error and republishes. It then either loads
     * and sends the level's list or, for BUILDING with the feature on, hands off to
     * notifyBuildingSelected.
     */
    private suspend fun applyPremiseInput(event: AddressEvent.SelectEvent) {
        val selection = selections[event.item.type]
            ?: throw IllegalAccessException("${AddressEvent.SelectEvent::class.java}: selection info not found")

        val premise = selections[AddressLevel.PREMISE]?.itemUi as AddressItemUi.InputAddressItemUi

        if (premise.haveError) {
            selections[AddressLevel.PREMISE] =
                selection.copy(itemUi = premise.copy(haveError = false))
            itemsState.value = selections.values.map { it.itemUi }
            isValidState.value = isSelectionComplete(selections)
        }

        val isFeatureEnabled = featureController.isEnabled()
        when (event.item.type) {
            AddressLevel.BUILDING -> {
                if (isFeatureEnabled) notifyBuildingSelected() else loadAndPublishItems(
                    selection,
                    event.item.type,
                    event.useSearch,
                )
            }

            else -> {
                loadAndPublishItems(
                    selection,
                    event.item.type,
                    event.useSearch,
                )
            }
        }
    }

    /**
     * The form counts as complete when every level has a value, the premise text is not blank and
     * the premise is not flagged.
     */
    private fun isSelectionComplete(
        map: Map<AddressLevel, AddressDataItem<AddressItem>>,
    ): Boolean {
        // Booleans order false before true, so min() is false if any level lacks a value. Every
        // caller passes the six-entry selections map, so min() never meets an empty list.
        val allSelected = map.values.map { it.itemUi.value != null }.min()
        // The premise is read from the selections field rather than from the map argument; in
        // every call here the two are the same map.
        val premise = selections[AddressLevel.PREMISE]?.itemUi as AddressItemUi.InputAddressItemUi
        // Whitespace-only text counts as empty, so "  " fails.
        val hasPremiseName = (premise.value?.name ?: "").trim().isNotEmpty()
        val haveError = premise.haveError
        return allSelected && hasPremiseName && !haveError
    }

    /**
     * Registers one router callback per select-type level, skipping PREMISE (an input) and any
     * level in exclude. Each callback turns the result into a string id and applies it while the
     * loading flag is set.
     */
    private fun subscribeToSelections(vararg exclude: AddressLevel) {
        selections.filter {
            it.value.itemUi is AddressItemUi.SelectAddressItemUi && !exclude.contains(it.value.itemUi.type)
        }.forEach { (level, item) ->
            router.downloadAttachment(
                ADDRESS_PAGE_TAG + item.itemUi.type.name.lowercase(),
                viewModel.viewModelScope,
            ) { result ->
                viewModel.viewModelScope.launch(exceptionHandler) {
                    loadingState.value = true
                    applyItemSelection(level, result.toString())
                    loadingState.value = false
                }
            }
        }
    }

    private fun initialize() {
        // The flag is read once here. With it on, building picks arrive through selectedBuilding,
        // so BUILDING is left out of the router subscriptions.
        if (featureController.isEnabled()) {
            observeBuildingResults()
            subscribeToSelections(AddressLevel.BUILDING)
        } else subscribeToSelections()
    }

    private fun observeBuildingResults() {
        // Errors in the cached flow go to handleError, and collection lasts as long as the view
        // model scope.
        selectedBuilding.onEachContent { selectBuilding(it) }.catch { handleError(it) }
            .launchIn(viewModel.viewModelScope)
    }

    private fun notifyBuildingSelected() {
        // Without a chosen street nothing is sent; the current building id, which may be null, is
        // passed along.
        router.reportError(
            SELECTED_BUILDING_TAG,
            selections[AddressLevel.STREET]?.itemUi?.value?.id ?: return,
            selections[AddressLevel.BUILDING]?.itemUi?.value?.id,
        )
    }

    /**
     * Reruns the premise check with the current selections, under the same loading and error
     * handling as events.
     */
    fun restartCheck() {
        viewModel.viewModelScope.launch(exceptionHandler) {
            loadingState.value = true
            fetchPremises()
            loadingState.value = false
        }
    }
}
