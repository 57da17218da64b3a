package app.servicerequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics.RequestsAnalytics
import app.account.repository.AccountRepository
import app.cancelservice.CancelRequestEvent
import app.cancelservice.EventCallbacks
import app.navigation6.BillScreen
import app.navigation6.ChatScreen
import app.navigation6.FeedbackScreen
import app.navigation6.ImageScreen
import app.navigation6.TicketScreen
import app.notifications.NotificationsRepository
import app.payments.mapper.PaymentInvoiceMapper
import app.payments2.PaymentApi
import app.resources2.ViewModelCache
import app.selvotix.RateFeedbackRouter
import app.selvotix.RatingSourceState
import app.servicerequests.repository.RequestsRepository
import app.state.Payload
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.payments.PaymentInvoiceDetail
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import config.OutagesRequestsFlag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.state.onEachContent

/**
 * Details of one service request (appeal): loads them, opens its chat, bill, images and feedback,
 * and hands status changes (cancellation) to [eventCallbacks]. Results of the dialogs it opens come
 * back through [viewModelCache] under this model's tags.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ServiceRequestViewModel(
    private val requestId: String,
    private val requestsRepository: RequestsRepository,
    private val paymentApi: PaymentApi,
    private val notificationsRepository: NotificationsRepository,
    private val analytics: RequestsAnalytics,
    private val accountRepository: AccountRepository,
    private val viewModelCache: ViewModelCache,
    private val navigator: RootNavigator,
    private val feedbackRouter: RateFeedbackRouter,
    private val eventCallbacks: EventCallbacks,
    private val outagesRequestsFlag: OutagesRequestsFlag,
) : ViewModel() {

    private val loadingState = MutableStateFlow(false)
    private val detailsState = MutableStateFlow<ServiceRequestDetails?>(null)

    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val detailsFlow: Flow<ServiceRequestDetails> = detailsState.filterNotNull()

    /** Unread chat messages of this request, as the stored request list of the selected premise holds them. */
    val unreadCountFlow: Flow<Int> = accountRepository.propertyFlow()
        .map { it.id }
        .distinctUntilChanged()
        .flatMapLatest { premiseId -> requestsRepository.observeServiceRequests(premiseId) }
        .map { requests -> requests.firstOrNull { it.id == requestId }?.unreadMessages ?: 0 }

    init {
        // Keeps the notifications (and with them the stored requests) in sync while this screen lives.
        notificationsRepository.observe().launchIn(viewModelScope)
        subscribeToResults()
        loadDetails()
    }

    fun refreshRequest() = loadDetails()

    fun onBackClick() = navigator.goBack()

    fun onChatClick() {
        val details = detailsState.value ?: return
        val number = details.number.toIntOrNull() ?: 0
        analytics.trackChatClick(number)
        launchLoading {
            // A request without a chat gets one created first.
            val chatId = details.chat ?: requestsRepository.createChat(requestId).id
            navigator.setScreen(ChatScreen(chatId, number, details.state.isChatActive()))
        }
    }

    fun loadBillInfo() {
        val invoiceId = detailsState.value?.invoiceId ?: return
        launchLoading {
            val detail = paymentApi.getPaymentHistory(invoiceId) as PaymentInvoiceDetail
            navigator.showOverlayScreen(BillScreen(TAG_BILL_INFO, PaymentInvoiceMapper.toInvoiceUi(detail)))
        }
    }

    fun openImage(url: String) = navigator.setScreen(ImageScreen(url))

    fun sendFeedback(ticketId: String?, token: String?, ticketType: String, feedbackType: FeedbackType) {
        val details = detailsState.value
        navigator.showOverlayScreen(
            FeedbackScreen(TAG_DIALOG_RATE, feedbackType, ticketId, details?.service?.id, token, ticketType)
        )
    }

    /** Confirming a request awaiting check is rating it. */
    fun showConfirmDialog() {
        val details = detailsState.value ?: return
        sendFeedback(requestId, details.feedback?.id, details.ticketType.id, FeedbackType.TICKET)
    }

    fun onChangeStatusClick() {
        val details = detailsState.value ?: return
        analytics.trackCancelClick(details.number.toIntOrNull() ?: 0)
        eventCallbacks.onEvent(TAG_CANCEL, requestId, details.isCancelReasonRequired)
    }

    private fun subscribeToResults() {
        viewModelCache
            .getViewModel<CancelRequestEvent>(CancelRequestEvent::class.java.name, TAG_CANCEL)
            .asFlow()
            .onEachContent { event ->
                runLoading {
                    // The handler cancels through RequestsRepository.cancelAppeal, which reloads the requests of
                    // the premise it is given: the selected one, whose list holds this request.
                    eventCallbacks.load(accountRepository.propertyFlow().first().id, event) { loadDetails() }
                    if (event is CancelRequestEvent.RequestCanceled) loadDetails()
                }
            }
            .launchIn(viewModelScope)

        viewModelCache
            .getViewModel<RatingSourceState>(RatingSourceState::class.java.name, TAG_DIALOG_RATE)
            .asFlow()
            .onEachContent { if (feedbackRouter.handleRate(it, TAG_DIALOG_FEEDBACK_RESULT_SEND)) loadDetails() }
            .launchIn(viewModelScope)

        viewModelCache
            .getViewModel<Payload>(Payload::class.java.name, TAG_DIALOG_FEEDBACK_RESULT_SEND)
            .asFlow()
            .onEachContent { feedbackRouter.handleResult(it) }
            .launchIn(viewModelScope)
    }

    private fun loadDetails() = launchLoading {
        detailsState.value = requestsRepository.getServiceRequestDetails(requestId)
    }

    private fun launchLoading(block: suspend () -> Unit) {
        viewModelScope.launch { runLoading(block) }
    }

    /** Errors go to the navigator; loading ends either way. */
    private suspend fun runLoading(block: suspend () -> Unit) {
        loadingState.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            navigator.postError(e)
        } finally {
            loadingState.value = false
        }
    }

    private companion object {
        const val TAG_CANCEL = "ServiceRequestViewModel:tag_cancel"
        const val TAG_BILL_INFO = "ServiceRequestViewModel:tag_bill_info"
        const val TAG_DIALOG_RATE = "ServiceRequestViewModel:tag_dialog_rate"
        const val TAG_DIALOG_FEEDBACK_RESULT_SEND = "ServiceRequestViewModel:tag_dialog_feedback_result_send"
    }
}
