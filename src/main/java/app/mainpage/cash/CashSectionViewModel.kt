/*
 * Holds the cash section state of the main page as a StateFlow and refills its bonus data from the
 * repository. A load starts at construction, on each pull-to-refresh registered with the
 * refresher, and on each value emitted by the cached result under the bonus key. Each state write,
 * success or failure, goes through a compare-and-set retry loop, so a write built from a stale
 * snapshot is retried rather than applied. Failures go to a custom coroutine exception handler
 * that sets the error flag and forwards the exception to the refresher.
 */
package app.mainpage.cash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import mainpage.MainPageFeaturesController
import app.mainpage2.BonusRepository
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import feature.payments.PaymentsScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.pullrefresh.Refresher

/**
 * ViewModel раздела "Касса" главной страницы.
 *
 * Загружает информацию о бонусной программе и загружает её заново при обновлении экрана
 * и при получении результата по ключу [CACHE_ID].
 */
class CashSectionViewModel(
    private val repository: BonusRepository,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val resultsBuffer: ViewModelCache,
    private val refresher: Refresher,
    private val featuresController: MainPageFeaturesController
) : ViewModel() {

    /**
     * Installed on every load coroutine, so any exception from getBonusInfo ends up as an error
     * state instead of crashing the scope.
     */
    private val exceptionHandler = CashExceptionHandler()
    /**
     * Feature flags are read once here; later changes in the controller are not reflected in this
     * state.
     */
    private val balanceState = MutableStateFlow(
        CashSectionV2State(
            isIntercomV2 = featuresController.isNewIntercomEnabled(),
            isDebtStubEnabled = featuresController.isDebtStubEnabled,
            isBonusStubEnabled = featuresController.isBonusStubEnabled,
        )
    )
    val bonusState = balanceState.asStateFlow()

    /**
     * Runs after the property initialisers above, so exceptionHandler and balanceState already
     * exist when the first load is launched.
     */
    init {
        fetchBalance()
        observeBonusResult()
        refresher.register(viewModelScope, "MainPage:CashSection", { fetchBalance() })
    }

    /**
     * Each call launches a separate coroutine, so overlapping calls may run in parallel and the
     * last successful write wins, with isLoading and isError cleared.
     */
    private fun fetchBalance() = viewModelScope.launch(exceptionHandler) {
        while (true) {
            val oldValue = balanceState.value
            // The fetch sits inside the retry loop, so a lost compare-and-set requests the bonus
            // info again rather than only rebuilding the copy.
            val newData = repository.getBonusInfo()
            val newValue = oldValue.copy(
                isLoading = false,
                isError = false,
                data = newData
            )
            // The comparison uses the data class equality; if another writer changed the state
            // after oldValue was read, the loop starts over.
            if (balanceState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    /**
     * Подписка на результат по ключу [CACHE_ID].
     *
     * При каждом результате информация о бонусной программе загружается заново.
     */
    private fun observeBonusResult() {
        // The event class name and CACHE_ID together select the cached LiveData; each of its
        // emissions, including a value already present when collection starts, triggers a reload.
        val key = RecordingRefreshEvent::class.java.name
        resultsBuffer.getViewModel<RecordingRefreshEvent>(key, CACHE_ID).asFlow()
            .onEach { fetchBalance() }
            .launchIn(viewModelScope)
    }

    /**
     * The status is tied to CACHE_ID, the same key observeBonusResult listens on.
     */
    fun updateBonusResult(success: Boolean) {
        router.setStatus(success, CACHE_ID)
    }

    fun clearBonusResult() {
        router.showMessage(CACHE_ID)
    }

    /**
     * Only the flags change and data is kept, so previously loaded bonus info stays in the state
     * alongside isError.
     */
    private inner class CashExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            while (true) {
                val oldValue = balanceState.value
                val newValue = oldValue.copy(
                    isLoading = false,
                    isError = true
                )
                if (balanceState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
            // The exception is passed on to the refresher after the state already shows the error.
            refresher.onError(exception)
        }
    }

    companion object {
        private const val CACHE_ID = "bonus_result"
    }
}
