/*
 * Holds the state of a premise screen and fills in its title once, when the view model is created.
 * It loads the profile and copies the building short name into the title; goBack resets the root
 * navigation. The load runs in viewModelScope with a handler that posts any uncaught failure to
 * the navigator as an error. If the fetch fails, the update is never reached and the state keeps
 * its previous title.
 */
package app.premises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import screen.state.ScreenState
import intercom.actions.IntercomActions

class PremiseViewModel(
    private val premiseRepository: AccountRepository,
    private val router: IntercomActions,
    private val navigator: RootNavigator
) : ViewModel() {

    private val exceptionHandler = PremiseExceptionHandler(navigator)
    /**
     * Starts from a default ScreenState; state exposes it read-only, so only this class changes
     * it.
     */
    private val mutableState = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    init {
        observePremise()
    }

    private fun observePremise() {
        viewModelScope.launch(exceptionHandler) {
            val buildingShortName = premiseRepository.fetchProfile().buildingShortName
            // update replaces the state atomically and keeps every field other than title.
            mutableState.update { state ->
                state.copy(title = buildingShortName)
            }
        }
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    private class PremiseExceptionHandler(
        private val navigator: RootNavigator
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
