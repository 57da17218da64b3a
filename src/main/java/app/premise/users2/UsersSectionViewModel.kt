/*
 * Exposes read-only users-section state that is filled asynchronously: construction launches one
 * coroutine storing refreshToken's result as the address and another storing deleteAccount's
 * result for the fetched id as addUserIsEnabled. The id comes from nameLoader, which
 * requestUsersUpdate also calls before logging an event. Every launch passes exceptionHandler, so
 * failures reach navigator.handleError instead of propagating.
 */
package app.premise.users2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation4.handleError
import paging.CachedFetcher
import app.premise.users.AccountApi
import app.logging.LogSink2
import premise.state.PremiseUserState

/**
 * Holds the premise address and whether adding users is enabled for the users section.
 * Errors from its coroutines are passed to the [RootNavigator].
 */
class UsersSectionViewModel(
    cachedPremiseName: String?,
    private val premiseName: String?,
    private val premiseUsersRepository: AccountApi,
    private val router: LogSink2,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Registered under CoroutineExceptionHandler.Key so that launch treats it as the handler for
     * uncaught exceptions in its coroutines.
     */
    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            navigator.handleError(exception)
        }
    }

    private val exceptionHandler = ExceptionHandler(key = CoroutineExceptionHandler.Key)
    private val mutableState = MutableStateFlow(PremiseUserState())
    val state: StateFlow<PremiseUserState> = mutableState.asStateFlow()
    /**
     * Skips fetchToken whenever a non-null cachedPremiseName was supplied.
     */
    private val nameLoader = CachedFetcher {
        cachedPremiseName
            ?: premiseUsersRepository.fetchToken(premiseName)
    }

    /**
     * Must stay below the property initializers: Kotlin runs them in textual order, so placing it
     * earlier would launch with a null handler and state.
     */
    init {
        loadPremiseName()
        loadPermissions()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun requestUsersUpdate() = viewModelScope.launch(exceptionHandler) {
        val pId = nameLoader.fetch()
        router.logEvent(pId, "UsersSectionViewModel:tag_update_users")
    }

    private fun loadPremiseName() = viewModelScope.launch(exceptionHandler) {
        // The two loads are separate coroutines, so address and addUserIsEnabled may land in
        // either order; update merges each into the latest state.
        mutableState.update { it.copy(address = premiseUsersRepository.refreshToken(premiseName)) }
    }

    private fun loadPermissions() = viewModelScope.launch(exceptionHandler) {
        val pId = nameLoader.fetch()

        premiseUsersRepository.deleteAccount(pId).let { enabled ->
            mutableState.update { it.copy(addUserIsEnabled = enabled) }
        }
    }
}
