/*
 * Drives a cancel-request dialog by loading the ticket's cancellation reasons, tracking the
 * selected one and the user's comment, and posting the outcome as a CancelRequestEvent to a shared
 * results store. Loading starts in init, and if the ticket has no reasons the cancel is sent at
 * once. Otherwise the UI calls selectReason, setComment and confirmCancel. The private state flows
 * are exposed read-only, and whether confirm is enabled depends on both the selection and
 * isCommentOptional.
 */
package app.cancelservice

import timber.log.Timber

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.state.postContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.ViewModelCache
import app.servicerequests.repository.RequestsRepository
import com.beldevia.data.model.domain.requests.CancellationReason
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CancelServiceViewModel(
    private val extraTag: String,
    private val ticketId: String,
    private val isCommentOptional: Boolean,
    private val requestsRepository: RequestsRepository,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    private val reasonsState = MutableStateFlow<List<CancellationReasonItem>?>(null)
    private val commentState = MutableStateFlow<String?>(null)
    private val cancelInProgressState = MutableStateFlow<Boolean?>(null)
    private val loadingState = MutableStateFlow(true)
    /**
     * When isCommentOptional is false, confirm is enabled from the start and setConfirmEnabled
     * never turns it off.
     */
    private val isConfirmEnabledState = MutableStateFlow(!isCommentOptional)

    private val handler = CoroutineErrorHandler()

    /**
     * The store is fetched on first use, in sendCancel or onDialogDismissed, keyed by the event
     * class name together with extraTag.
     */
    private val resultsStore by lazy {
        resultsBuffer.getViewModel<CancelRequestEvent>(CancelRequestEvent::class.java.name, extraTag)
    }

    val reasonsFlow = reasonsState.asStateFlow()
    val cancelInProgressFlow = cancelInProgressState.asStateFlow()
    val confirmEnabledFlow = isConfirmEnabledState.asStateFlow()
    val loadingFlow = loadingState.asStateFlow()

    /**
     * loadingFlow starts true and drops to false once this first load finishes, whether it
     * succeeds or fails.
     */
    init {
        loadReasons()
            .collectAndCheck()
    }

    private fun List<CancellationReasonItem>.findSelectedReason() =
        findSelectedItem()?.reason

    private fun List<CancellationReasonItem>.findSelectedItem() =
        find(CancellationReasonItem::isSelected)

    private fun List<CancellationReason>.toItems() =
        map { CancellationReasonItem(it, isSelected = false) }

    /**
     * True from loadReasons means there is no reason to pick, so the cancel is sent at once with
     * no reason. If loading throws, await rethrows into the handler and loadingFlow is still set to false.
     */
    private fun Deferred<Boolean>.collectAndCheck() {
        viewModelScope.launch(handler) {
            try {
                if (await()) {
                    sendCancel()
                } else {
                    Timber.tag(extraTag).d("Reason selection is awaiting")
                }
            } finally {
                loadingState.update { false }
            }
        }
    }

    private fun loadReasons() = viewModelScope.async(handler) {
        requestsRepository
            .getCancellationReasons(ticketId)
            .toItems()
            .also { reasons ->
                reasonsState.value = reasons
                // For example, with isCommentOptional true, an empty list enables confirm, while a
                // non-empty list disables it until selectReason marks an item.
                setConfirmEnabled(reasons.isEmpty())
            }
            .isEmpty()
    }

    private fun setConfirmEnabled(isEnabled: Boolean) {
        isConfirmEnabledState.value = isEnabled || !isCommentOptional
    }

    private fun List<CancellationReasonItem>.hasSelection() =
        findSelectedItem() != null

    /**
     * The reason is null when no reasons exist or none is selected. The comment is whatever
     * setComment last stored, or null if nothing was stored.
     */
    private fun sendCancel(reason: CancellationReason? = null) {
        cancelInProgressState.value = true
        resultsStore.postContent(
            CancelRequestEvent.RequestCanceled(
                ticketId = ticketId,
                selectedReason = reason,
                userComment = commentState.value,
            )
        )
    }

    /**
     * A failed load or send is only logged, leaving the state flows as they were.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    fun setComment(text: String) {
        // Only non-empty text is stored. Empty text is just logged, so any earlier comment stays
        // in place.
        if (text.isEmpty()) {
            Timber.tag(extraTag).d("New user comment text is: $text")
        } else {
            commentState.update { text }
        }
    }

    fun onDialogDismissed() {
        val isInProgress = cancelInProgressState.value
        // Null means no cancel was sent yet and true means one was; null or false posts Idle.
        when (isInProgress) {
            false, null -> resultsStore.postContent(CancelRequestEvent.Idle)
            else -> Timber.tag(extraTag).d("Cancel service dialog result is: $isInProgress")
        }
    }

    fun selectReason(reason: CancellationReasonItem) {
        // Items are compared with data-class equality, which includes isSelected. For example, [A
        // unselected, B selected] with A unselected passed in gives [A selected, B unselected]. If
        // nothing matches, every item ends up unselected and confirm is set through
        // setConfirmEnabled(false).
        reasonsState.value.orEmpty()
            .let { list -> list.find { it == reason } to list }
            .let { (target, list) ->
                list.map { it.copy(isSelected = it == target) }
            }
            .also { reasonsState.value = it }
            .hasSelection()
            .let(::setConfirmEnabled)
    }

    fun confirmCancel() {
        // With no item selected, this sends the cancel with a null reason.
        sendCancel(reasonsState.value?.findSelectedReason())
    }
}
