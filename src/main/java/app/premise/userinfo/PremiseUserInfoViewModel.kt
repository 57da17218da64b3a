/*
 * Drives the user info screen. State starts as loading, and the profile with its role is loaded
 * once when the view model is created, then exposed through state. refreshUsers fetches account
 * data, posts a refresh event into a buffer shared by tag, and routes to the account premise
 * screen. A load failure posts the error and clears loading. A refresh failure only posts the
 * error and leaves state untouched. The remaining methods hand navigation to the router or
 * navigator.
 */
package app.premise.userinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import premiseusers.Attachment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import navigation5.AccountPremiseRouter
import screenstate.ScreenState
import screenstate.toUserInfoState
import ui.state.postContent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PremiseUserInfoViewModel(
    private val userId: String,
    private val premiseId: String,
    private val accountId: String,
    private val tag: String,
    private val repository: Attachment,
    private val router: AccountPremiseRouter,
    private val navigator: RootNavigator,
    resultsBuffer: ViewModelCache
) : ViewModel() {

    private val _state = MutableStateFlow(ScreenState(loading = true))
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    private val loadHandler = LoadErrorHandler()
    private val actionHandler = ReportErrorHandler()
    /**
     * The buffer is looked up by event class name plus tag, so consumers using the same tag see
     * events posted here.
     */
    private val refreshBuffer = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)

    init {
        viewModelScope.launch(loadHandler) {
            loadUserProfile()
        }
    }

    /**
     * The fresh profile replaces state and turns loading off in one update.
     */
    private suspend fun loadUserProfile() {
        val profile = repository.getUserProfileWithRole(userId, premiseId)
        _state.update {
            it.copy(
                loading = false,
                state = profile.toUserInfoState()
            )
        }
    }

    /**
     * These steps run in sequence: if getAccountData throws, no event is posted and no navigation
     * happens. The Job is returned so callers can await or cancel it.
     */
    fun refreshUsers(): Job {
        return viewModelScope.launch(actionHandler) {
            repository.getAccountData(userId, accountId)
            refreshBuffer.postContent(RecordingRefreshEvent)
            router.openAccountPremise(premiseId, accountId)
        }
    }

    fun goBack() {
        router.openRoot()
    }

    fun sendEmail(email: String) {
        navigator.openUrl("mailto:$email")
    }

    fun callPhone(phone: String) {
        navigator.openUrl("tel:$phone")
    }

    /**
     * Used only for the initial load. Turning loading off stops the progress display while keeping
     * whatever content state already held.
     */
    private inner class LoadErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            _state.update { it.copy(loading = false) }
        }
    }

    /**
     * Used for refreshUsers; the screen content is already loaded, so only the error is reported.
     */
    private inner class ReportErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
