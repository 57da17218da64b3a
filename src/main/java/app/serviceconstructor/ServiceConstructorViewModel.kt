package app.serviceconstructor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics.ServiceAnalytics
import app.account.repository.AccountRepository
import app.resources2.ViewModelCache
import app.service.selection.GroupedCartItems
import app.service.selection.AddedProduct
import app.service.selection.FilePathKey
import app.service.selection.ProductCardState
import app.service.selection.SelectionBlock
import app.service.selection.ServiceSelection
import app.service.selection.ServiceSelectionData
import app.service.selection.ServiceSelectionWrapper
import app.service.items.TimeSlotDayItem
import app.service.items.TimeSlotHourItem
import app.navigation6.TimeSlotsScreen
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.providedservice.HierarchyBlock
import com.beldevia.data.model.domain.providedservice.ServiceConstructorUserSelection
import com.beldevia.data.model.domain.providedservice.ServiceProduct
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy
import files.ServiceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import urls.UrlResolver
import ui.state.Event
import java.util.Date

/**
 * The order of one service: loads its constructor, keeps the user's selection of every block,
 * derives the rows, the price, the cart and the work time from it, attaches picked files and
 * sends the application.
 */
class ServiceConstructorViewModel(
    private val serviceId: String,
    private val isPaid: Boolean,
    private val serviceRepository: ServiceRepository,
    private val accountRepository: AccountRepository,
    val allowedFilesRepository: UrlResolver,
    private val viewModelCache: ViewModelCache,
    private val serviceAnalytics: ServiceAnalytics,
    val navigator: RootNavigator,
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val eventsLiveData = MutableLiveData<Event<Any>>()
    val screenActions = MutableLiveData<Event<ScreenAction>>()

    /** Copies of camera files made for the upload; removed when the screen goes. */
    val tempFiles = mutableListOf<String>()

    private val serviceState = MutableStateFlow<ServiceWithBlockHierarchy?>(null)
    private val selectionsState = MutableStateFlow(ServiceSelectionData(emptyMap()))
    private var transitionBlockId: String? = null
    private val errorHandler = CoroutineErrorHandler(this)

    private val serviceFlow = serviceState.filterNotNull()

    val items: LiveData<ServiceSelectionWrapper> =
        combine(serviceFlow, selectionsState) { service, data -> toWrapper(service, data.selections) }
            .asLiveData()

    val totalPrice: LiveData<Float> =
        combine(serviceFlow, selectionsState) { service, data -> ServiceCalculator.totalPrice(service, data.selections) }
            .asLiveData()

    val cartProducts: LiveData<List<AddedProduct>> =
        combine(serviceFlow, selectionsState) { service, data ->
            ServiceCalculator.collectProductItems(service, data.selections)
        }.asLiveData()

    val employeeDuration: LiveData<EmployeeDuration?> =
        combine(serviceFlow, selectionsState) { service, data -> serviceDurationLambda(service, data) }
            .asLiveData()

    /** The cart overlay's answer: the products left in it, by block. */
    private val cartResults = viewModelCache.getViewModel<GroupedCartItems>(
        GroupedCartItems::class.java.name,
        CART_DIALOG_TAG
    )
    private val cartObserver = androidx.lifecycle.Observer<Event<GroupedCartItems>> { event ->
        event.getContentIfNotHandled()?.let { onCartChanged(it) }
    }

    /** The time-slot sheet's answer: the id of the calendar event booked for the visit. */
    private val bookedEvents = viewModelCache.getViewModel<String>(String::class.java.name, TIME_SLOTS_TAG)
    private val bookedObserver = androidx.lifecycle.Observer<Event<String>> { event ->
        event.getContentIfNotHandled()?.let { sendApplication(it) }
    }

    init {
        cartResults.observeForever(cartObserver)
        bookedEvents.observeForever(bookedObserver)
        load()
    }

    fun load() {
        viewModelScope.launch(errorHandler) {
            isLoading.value = true
            val service = serviceRepository.getServiceConstructor(serviceId)
            selectionsState.value = selectionsState.value.nextVersion(ServiceCalculator.defaultSelections(service))
            serviceState.value = service
            isLoading.value = false
        }
    }

    private fun toWrapper(
        service: ServiceWithBlockHierarchy,
        selections: Map<String, ServiceSelection>
    ): ServiceSelectionWrapper = ServiceSelectionWrapper(
        id = service.id,
        name = service.name,
        description = service.description,
        image = service.image,
        buttonTitle = service.buttonTitle,
        isAutoInvoice = service.isAutoInvoice,
        blocks = service.blocks.map { toSelectionBlock(it, selections) },
        transitionBlockId = transitionBlockId,
        ticketInfo = service.ticketInfo
    )

    private fun toSelectionBlock(
        block: HierarchyBlock,
        selections: Map<String, ServiceSelection>
    ): SelectionBlock = SelectionBlock(
        block.block,
        selections[block.block.id],
        block.dependantBlocks.map { toSelectionBlock(it, selections) }
    )

    private fun selectionOf(blockId: String): ServiceSelection? = selectionsState.value.selections[blockId]

    private fun updateSelection(blockId: String, selection: ServiceSelection) {
        transitionBlockId = null
        val data = selectionsState.value
        selectionsState.value = data.nextVersion(data.selections + (blockId to selection))
    }

    fun onSingleOptionSelected(blockId: String, optionId: String) {
        updateSelection(blockId, ServiceSelection.SingleSelection(optionId))
    }

    fun onMultiOptionToggled(blockId: String, optionId: String) {
        val ids = (selectionOf(blockId) as? ServiceSelection.MultiSelection)?.ids.orEmpty()
        updateSelection(blockId, ServiceSelection.MultiSelection(if (optionId in ids) ids - optionId else ids + optionId))
    }

    fun onDropdownSelected(blockId: String, optionId: String) {
        updateSelection(blockId, ServiceSelection.DropdownSelection(optionId, false))
    }

    fun onChipChanged(blockId: String, productId: String, isSelected: Boolean) {
        val ids = (selectionOf(blockId) as? ServiceSelection.MultiSelection)?.ids.orEmpty()
        updateSelection(blockId, ServiceSelection.MultiSelection(if (isSelected) ids + productId else ids - productId))
    }

    fun onCommentChanged(blockId: String, comment: String) {
        updateSelection(blockId, ServiceSelection.UserCommentTyping(comment))
    }

    fun onDaySelected(item: TimeSlotDayItem) {
        updateSelection(item.parentId, ServiceSelection.CalendarSelection(item.daySlot, null))
    }

    fun onMinuteSelected(item: TimeSlotHourItem) {
        val day = (selectionOf(item.parentId) as? ServiceSelection.CalendarSelection)?.selectedDay
        updateSelection(item.parentId, ServiceSelection.CalendarSelection(day, item.hourSlot))
    }

    fun onProductChanged(product: ServiceProduct, blockId: String, quantity: Int, inCart: Boolean) {
        val cards = (selectionOf(blockId) as? ServiceSelection.ProductsSelection)?.products.orEmpty()
            .filter { it.id != product.id }
        updateSelection(blockId, ServiceSelection.ProductsSelection(cards + ProductCardState(product.id, quantity, inCart)))
    }

    /** A date, a time or both, picked for a block of the matching kind. */
    fun onDatePicked(blockId: String, type: PickerType, date: Date) {
        updateSelection(
            blockId,
            when (type) {
                PickerType.DATE -> ServiceSelection.DateSelection(date)
                PickerType.TIME -> ServiceSelection.TimeSelection(date)
                PickerType.DATE_TIME -> ServiceSelection.DateTimeSelection(date)
            }
        )
    }

    fun onDocumentClick(document: Document) {
        serviceAnalytics.trackDocumentLoaded(serviceId)
        screenActions.value = Event(ScreenAction.OpenBrowser(Uri.parse(document.url)))
    }

    fun onFileRemoved(blockId: String, key: FilePathKey) {
        val files = (selectionOf(blockId) as? ServiceSelection.UserMediaFiles)?.addedMediaFiles.orEmpty()
        updateSelection(blockId, ServiceSelection.UserMediaFiles(files - key))
    }

    /** Checks the picked files and attaches the accepted ones to the block [blockId]. */
    fun onFilesPicked(uris: List<Uri>, fromCamera: Boolean, requestCode: ActivityRequestCode, blockId: String) {
        viewModelScope.launch(errorHandler) {
            UriBatchProcessor(uris, this@ServiceConstructorViewModel, fromCamera, requestCode, blockId).run()
        }
    }

    /** Copies the content behind [uri] into the app's files and gives the copy's path. */
    suspend fun fetchFilePath(uri: Uri): String? = serviceRepository.copyToCache(uri, null)?.path

    /** Adds the file to the block's files at once, and its server id once the upload ends. */
    fun addSelectedFile(uri: Uri, requestCode: ActivityRequestCode, blockId: String) {
        val path = uri.toString()
        val files = (selectionOf(blockId) as? ServiceSelection.UserMediaFiles)?.addedMediaFiles.orEmpty()
        updateSelection(blockId, ServiceSelection.UserMediaFiles(files + FilePathKey(path, null)))
        viewModelScope.launch(errorHandler) {
            val uploadedId = UriProcessingAction(this@ServiceConstructorViewModel, uri, requestCode)()
            val current = (selectionOf(blockId) as? ServiceSelection.UserMediaFiles)?.addedMediaFiles.orEmpty()
            // A file removed while it was uploading stays removed.
            if (FilePathKey(path, null) in current) {
                updateSelection(blockId, ServiceSelection.UserMediaFiles(current - FilePathKey(path, null) + FilePathKey(path, uploadedId)))
            }
        }
    }

    /** Uploads a picked file: videos and documents as files, the rest as images. */
    suspend fun uploadUri(uri: Uri, requestCode: ActivityRequestCode): Int {
        val path = if (uri.scheme == "content") fetchFilePath(uri) ?: uri.toString() else uri.path ?: uri.toString()
        return when (requestCode) {
            ActivityRequestCode.REQUEST_SELECT_CAMERA_VIDEO,
            ActivityRequestCode.REQUEST_SELECT_FILE -> serviceRepository.uploadVideo(path)
            else -> serviceRepository.uploadPhoto(path)
        }
    }

    fun showMaxLimitError(count: Int) {
        eventsLiveData.value = Event(FileCheckEvent.LimitError(count))
    }

    /**
     * Sends the application; while a required visible block has no selection, scrolls to the first
     * such block instead and names it (an event with the block).
     */
    fun onSendClick() {
        val service = serviceState.value ?: return
        val selections = selectionsState.value.selections
        val unselected = ServiceCalculator.unselectedRequiredBlocks(service, selections)
        if (unselected.isNotEmpty()) {
            transitionBlockId = unselected.first().id
            selectionsState.value = selectionsState.value.nextVersion(selections)
            eventsLiveData.value = Event(unselected.first())
            return
        }
        serviceAnalytics.trackProceedClick(service.id, service.name)
        // A service done by an assigned employee is booked in the employees' calendar first: the
        // time-slot sheet answers under TIME_SLOTS_TAG with the booked event, sent with the application.
        val duration = serviceDurationLambda(service, selectionsState.value)
        val ticketType = service.ticketInfo.ticketType
        if (duration != null && ticketType != null) {
            viewModelScope.launch(errorHandler) {
                val request = TimeSlotsRequest(
                    assignmentType = ticketType.assignmentType,
                    building = accountRepository.propertyFlow().first().buildingId,
                    ticketDepartment = service.ticketInfo.ticketDepartment.orEmpty(),
                    ticketKind = service.ticketInfo.ticketKind.orEmpty(),
                    ticketTypeId = ticketType.id,
                    timeWorkSum = duration.workTime
                )
                navigator.showOverlayScreen(TimeSlotsScreen(TIME_SLOTS_TAG, request))
            }
            return
        }
        sendApplication(null)
    }

    private fun sendApplication(calendarEvent: String?) {
        val service = serviceState.value ?: return
        val selections = selectionsState.value.selections
        viewModelScope.launch(errorHandler) {
            isLoading.value = true
            val premiseId = accountRepository.propertyFlow().first().id
            val response = serviceRepository.saveServiceSelection(
                ServiceConstructorUserSelection(
                    serviceId = service.id,
                    premiseId = premiseId,
                    selections = ServiceCalculator.selectedConstructors(service, selections),
                    calendarEvent = calendarEvent
                )
            )
            serviceAnalytics.trackAppealCreated(service.id, service.name)
            HandleServiceRatedResponse(this@ServiceConstructorViewModel, response).run()
        }
    }

    /** After the application is sent: the screen closes (the bill overlay is BillScreen's). */
    fun showPaymentDialog(isPaid: Boolean = this.isPaid, isRated: Boolean) {
        screenActions.value = Event(ScreenAction.CloseAction)
    }

    /** Opens the cart with the products chosen so far. */
    fun onCartClick() {
        val service = serviceState.value ?: return
        SendCartDialogEvent(this, ServiceCalculator.collectProductItems(service, selectionsState.value.selections)).run()
    }

    /** Every block that had products in the cart takes what the cart left of them. */
    private fun onCartChanged(cart: GroupedCartItems) {
        val service = serviceState.value ?: return
        val data = selectionsState.value
        val blockIds = ServiceCalculator.collectProductItems(service, data.selections).map { it.parentId }.toSet()
        val updated = blockIds.associateWith { cart.groups[it] ?: ServiceSelection.ProductsSelection() }
        transitionBlockId = null
        selectionsState.value = data.nextVersion(data.selections + updated + cart.groups)
    }

    fun onBackClick() {
        navigator.goBack()
    }

    override fun onCleared() {
        super.onCleared()
        cartResults.removeObserver(cartObserver)
        bookedEvents.removeObserver(bookedObserver)
        tempFiles.forEach { java.io.File(it).delete() }
    }

    companion object {
        const val CART_DIALOG_TAG = "ServiceConstructorViewModel:cart_dialog"
        const val TIME_SLOTS_TAG = "ServiceConstructorViewModel:time_slots"
    }
}
