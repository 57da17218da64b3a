/*
 * Loads the counters for the selected property and exposes them, together with a loading flag, as
 * LiveData for CountersFragment. loadCounters runs on the main dispatcher and switches to IO to
 * read the property and counters, mapping each Counter to a CounterState. Back on the main thread,
 * it publishes the list and clears the flag. A failure anywhere in that coroutine goes to the
 * shared exception handler. The click handlers record analytics and push screens through
 * RootNavigator.
 */
package counters

import app.account.repository.AccountRepository
import analytics.MetersAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.counters.Counter
import counters3.CounterRepository
import app.counters.toTitle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation4.RootNavigator
import navigation4.postErrorOnMain
import app.zenrevio.MeterDetailsTab
import navigation6.CountersStatisticsScreen

class CountersViewModel(
    private val premiseRepository: AccountRepository,
    private val countersRepository: CounterRepository,
    private val analytics: MetersAnalytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val countersLiveData = MutableLiveData<List<CounterState>>()

    /**
     * Reports a failed load through the navigator and clears the loading flag. Without this, the
     * flag would stay true, because the success path that resets it never runs.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postErrorOnMain(exception)
            loadingLiveData.value = false
        }
    }

    /**
     * Each call starts a new load, so every subscription refreshes the list.
     */
    fun getCountersLiveData(): LiveData<List<CounterState>> {
        loadCounters()
        return countersLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun onBackClick() {
        navigator.resetNavigation()
    }

    /**
     * Tracks the click with the counter id and the resolved title, then opens MeterDetailsTab for
     * that id.
     */
    fun renameCounter(item: CounterState, name: String) {
        analytics.trackMeterClick(item.id, name)
        navigator.setScreen(MeterDetailsTab(item.id))
    }

    fun onAddClick() {
        analytics.trackStatisticClick()
        navigator.setScreen(CountersStatisticsScreen())
    }

    fun loadCounters() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingLiveData.value = true
            val result = withContext(Dispatchers.IO) {
                // Counters are requested even when no property is selected
                val id = premiseRepository.getSelectedProperty()?.id ?: ""
                countersRepository.getCounters(id).map { it.toCounterState() }
            }
            countersLiveData.value = result
            loadingLiveData.value = false
        }
    }

    private fun Counter.toCounterState(): CounterState {
        return CounterState(
            id = id,
            title = toTitle(customName, type.code),
            subtitle = number?.let { "№$it" },
            type = type.code,
            needSend = canUpdate
        )
    }
}
