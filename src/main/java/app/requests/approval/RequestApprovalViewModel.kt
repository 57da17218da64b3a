/*
 * Loads a premise's registration requests into a state flow and lets the screen approve or decline
 * them. refresh sets the loading flag, resolves a premise id and a user id, stores the fetched
 * requests, then clears loading when that job ends. Approve and decline each launch in
 * viewModelScope with one shared handler that sets the error flag and posts the exception through
 * the navigator. A decline reloads the list once its job finishes, while an approval reloads and
 * opens the success screen only if it completed without failure.
 */
package app.requests.approval

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.logging.PhoneSuccessScreen
import app.notification2.UiText
import app.premise.users.AccountApi
import app.uikit.ComposeTextContainer
import com.beldevia.data.exceptions.PremiseNotSelectedException
import data.user.UserRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import paging.CachedFetcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RequestApprovalViewModel(
    private val requestId: String?,
    private val navigator: RootNavigator,
    private val requestsRepository: AccountApi,
    private val userRepository: UserRepository,
    private val premiseRepository: AccountRepository,
) : ViewModel() {

    /**
     * Shared by every launch in this class, so an uncaught failure in any of them ends in the
     * error state and a posted error instead of reaching the scope.
     */
    private val exceptionHandler = RequestExceptionHandler()
    private val userIdFlow = CachedFetcher { userRepository.getUser().id }

    private val mutableState = MutableStateFlow(AdditionRequestsListState())
    val state = mutableState.asStateFlow()

    private fun approveRequest(approvalId: String) = viewModelScope.launch(exceptionHandler) {
        requestsRepository.confirmEmail(approvalId)
    }

    private fun declineRequest(approvalId: String) = viewModelScope.launch(exceptionHandler) {
        requestsRepository.requestReset(approvalId)
    }
        .invokeOnCompletion(::retryFetch)

    /**
     * When neither id is available, the thrown exception goes to exceptionHandler, so hasError is
     * set and the stored requests stay unchanged.
     */
    private fun resolvePremiseRequests() = viewModelScope.launch(exceptionHandler) {
        // Falls back to the currently selected premise when no id was passed in
        val premiseId =
            requestId ?: premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        val userId = userIdFlow.fetch()
        val registrationRequests = requestsRepository.updateProfile(userId, premiseId)
        mutableState.update {
            it.withRequests(registrationRequests)
        }
    }

    fun openChat(requestId: String, message: ComposeTextContainer, requestorPhone: String) {
        runCatching {
            // launch returns once the job is started, so the success branch waits for the job
            // to complete without failure before reloading and moving on.
            approveRequest(requestId)
        }.onSuccess { job ->
            job.invokeOnCompletion { cause ->
                if (cause == null) {
                    refresh()
                    navigator.setScreen(PhoneSuccessScreen(requestorPhone, message))
                }
            }
        }
    }

    fun refresh() {
        mutableState.update { it.withLoading(true) }
        // Completion fires whatever the outcome, so loading is reset to false both after success
        // and after a failure that the handler already flagged.
        resolvePremiseRequests().invokeOnCompletion(::onRejectError)
    }

    fun showConfirmDialog(requestId: String, message: UiText, approveText: UiText, cancelText: UiText) {
        navigator.showAlertDialog(
            message = message,
            positiveText = approveText,
            negativeText = cancelText,
            positiveAction = { d, _ -> confirmDialogAction(requestId, d) },
            negativeAction = { d, _ -> dismissDialog(d) }
        )
    }

    /**
     * Dismissing the dialog does not cancel the decline, because its job belongs to viewModelScope
     * rather than to the dialog.
     */
    private fun confirmDialogAction(requestId: String, dialog: DialogInterface) {
        declineRequest(requestId)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onRejectError(exception: Throwable?) {
        mutableState.update { it.withLoading(false) }
    }

    private fun retryFetch(exception: Throwable?) {
        resolvePremiseRequests()
    }

    /**
     * Inner so it can reach mutableState and navigator; its CoroutineExceptionHandler key is what
     * lets launch find it in the context.
     */
    private inner class RequestExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update { it.withHasError(true) }
            navigator.postErrorOnMain(exception)
        }
    }
}
