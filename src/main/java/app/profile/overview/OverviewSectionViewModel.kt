/*
 * Holds the overview screen's state as one OverviewState flow, which starts with both the user and
 * the bonus sections loading. At construction it starts two collectors. Each user from the
 * repository's source updates the user section and starts a bonus reload, and a failure of that
 * source marks the user section as an error and posts it to the navigator. Each event from the
 * results cache also reloads the bonus, and a failed load leaves the bonus section Unavailable.
 * The public methods pass navigation on to the screen controller.
 */
package app.profile.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.loyalty2.Player
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import docs.ui.screens.ScreenController
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import com.beldevia.data.model.domain.User
import ui.overview.BonusStatusUi
import ui.overview.OverviewState
import ui.overview.UserState
import ui.state.onEachContent
import bonusbanner.FeaturesController

class OverviewSectionViewModel(
    private val repository: Player,
    private val router: ScreenController,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: FeaturesController
) : ViewModel() {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so the handler, state and bonusJob already exist when the collectors start.
     */
    private val exceptionHandler = ErrorCoroutineHandler(CoroutineExceptionHandler.Key)
    private val state = MutableStateFlow(initialState())
    val uiState: StateFlow<OverviewState> = state.asStateFlow()
    private var bonusJob: Job? = null
    private fun loadBonus() {
        // Cancels a request that is still running, so only the latest load is meant to write
        // bonusesState.
        bonusJob?.cancel()
        bonusJob = viewModelScope.launch(exceptionHandler) {
            // The argument is true when the feature flag is disabled.
            val status = repository.setPlaying(!featuresController.isEnabled)
            state.update { it.copy(bonusesState = status.toBannerState()) }
        }
    }

    private fun initialState() = OverviewState(
        userState = UserState.Loading,
        bonusesState = BonusStatusUi.Loading
    )

    companion object {}

    init {

        observeUser()

        observeBonusResults()
    }

    private fun onCoroutineError(e: Throwable) {

        showError(e)
    }

    private fun showError(e: Throwable) {
        state.update {
            it.copy(
                bonusesState = BonusStatusUi.Unavailable
            )
        }
        navigator.postError(e)
    }

    private fun updateUser(user: User) {
        state.update {
            it.copy(
                userState = user.toUserState()
            )
        }
        // Every user emission starts a new bonus load, which replaces any load still in flight.
        loadBonus()
    }

    private fun setError(e: Throwable) {
        state.update { it.copy(userState = UserState.Error(e)) }
        navigator.postError(e)
    }

    // Reloads the bonus status whenever a bonus result is delivered under this screen's key.
    private fun observeBonusResults() {
        // catch ends the collection, so after one failure no later event reloads the bonus.
        resultsBuffer.getViewModel<RecordingRefreshEvent>(
            RecordingRefreshEvent::class.java.name,
            "OverviewSectionViewModel:bonus_result"
        )
            .asFlow()
            .onEachContent {
                loadBonus()
            }
            .catch { e ->
                showError(e)
            }
            .launchIn(viewModelScope)
    }

    private fun onBonusError(e: Throwable) {
        setError(e)
    }

    private fun observeUser() {
        // map is used only for its side effect. If updateUser or the source throws, catch ends the
        // collection, so no further users are applied.
        repository.getSource()
            .map { user -> updateUser(user)
            }
            .catch { e ->
                onBonusError(e)
            }
            .launchIn(viewModelScope)
    }

    fun goBack() {
        router.reset()
    }

    fun openBonusResult() {
        // Passes the same key string that observeBonusResults uses to read the result.
        router.openUrl("OverviewSectionViewModel:bonus_result")
    }

    fun openBonusProgram() {
        router.showMessage("OverviewSectionViewModel:bonus_result")
    }

    fun openProfile() {
        router.finish()
    }

    // Routes uncaught failures of the bonus request to the bonus error state.
    private inner class ErrorCoroutineHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Only failures of coroutines launched with this handler reach it. Cancelling bonusJob
         * does not, so replacing a load never marks the bonus Unavailable.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onCoroutineError(exception)
        }
    }
}
