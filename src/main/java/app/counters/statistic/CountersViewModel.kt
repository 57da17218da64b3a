/*
 * Shows per-month counter statistics for the selected premise and lets the user page between
 * months. setMonthOffset computes the last moment of the target month, publishes the period title
 * and arrow state, then pushes the offset into a StateFlow. A debounced collector on that flow
 * calls loadCounters, which serves the month from a per-offset cache or fetches it on IO and
 * publishes it on Main. refresh empties the cache and reloads at once.
 */
package app.counters.statistic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.config.Formatters
import app.counter.history.PageControllerState
import app.counters.toStatisticUi
import app.notification2.toUiText
import com.beldevia.data.exceptions.PremiseNotSelectedException
import counters3.CounterRepository
import java.util.Calendar
import java.util.Date
import app.util.holdJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation4.RootNavigator
import navigation4.postError
import paging.CachedFetcher
import paging.JobHolder

class CountersViewModel(
    private val countersRepository: CounterRepository,
    private val premiseRepository: AccountRepository,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val disposables = JobHolder()
    private var monthOffset = 0
    private var minDate = 0L
    /**
     * Fixed when the ViewModel is created, so the newest reachable month is the one current at
     * that time.
     */
    private val maxDate = System.currentTimeMillis()

    private var selectedDate = 0L
    /**
     * A StateFlow skips a value equal to its current one, so setting the same offset again does
     * not trigger another load.
     */
    private val offsetState = MutableStateFlow(monthOffset)

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val countersLiveData = MutableLiveData<List<CounterStatisticState>>()
    private val periodLiveData = MutableLiveData<PageControllerState>()

    // Loaded statistics, keyed by month offset
    private val cache = mutableMapOf<Int, List<CounterStatisticState>>()

    private val premiseIdFlow = CachedFetcher {
        // When no property is selected, this throws, and loadCounters reports the exception and
        // shows an empty list.
        premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
    }

    private val exceptionHandler = CountersExceptionHandler(this)

    fun getCounters(): LiveData<List<CounterStatisticState>> = countersLiveData
    fun getPeriod(): LiveData<PageControllerState> = periodLiveData
    fun getLoading(): LiveData<Boolean> = loadingLiveData

    init {
        setMonthOffset(monthOffset)

        // With the 500 ms debounce, rapid month clicks load only the month where the user stops.
        offsetState
            .debounce(500)
            .onEach { loadCounters() }
            .launchIn(viewModelScope)
    }

    /**
     * Reports errors that escape the runCatching in loadCounters and clears the loading flag so
     * the spinner does not stay on.
     */
    class CountersExceptionHandler(
        private val viewModel: CountersViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
            viewModel.loadingLiveData.postValue(false)
        }
    }

    fun onBackClick() {
        navigator.resetNavigation()
    }

    fun onNextMonth() {
        setMonthOffset(monthOffset + 1)
    }

    fun onPreviousMonth() {
        setMonthOffset(monthOffset - 1)
    }

    /**
     * Calls loadCounters directly because the offset has not changed, so offsetState would not
     * emit again.
     */
    fun refresh() {
        cache.clear()
        loadCounters()
    }

    /**
     * Uses the maximum for the calendar's current month, so DAY_OF_MONTH becomes 28 to 31. That is
     * why the month is added before these calls.
     */
    private fun Calendar.setMaxField(field: Int) {
        this[field] = getActualMaximum(field)
    }

    private fun setMonthOffset(offset: Int) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, offset)
        calendar.setMaxField(Calendar.DAY_OF_MONTH)
        calendar.setMaxField(Calendar.HOUR_OF_DAY)
        calendar.setMaxField(Calendar.MINUTE)
        calendar.setMaxField(Calendar.SECOND)

        // For offset 0, the end of this month is later than now, so the value clamps to maxDate
        // and nextEnabled becomes false.
        selectedDate = calendar.timeInMillis.coerceIn(minDate, maxDate)
        monthOffset = offset
        offsetState.value = offset

        periodLiveData.setValue(
            PageControllerState(
                title = Formatters.monthYear(Date(selectedDate)).toUiText(),
                prevEnabled = selectedDate != minDate,
                nextEnabled = selectedDate != maxDate
            )
        )
    }

    private fun loadCounters() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingLiveData.setValue(true)
            // Both values are read before suspending, so the cache key and the requested date
            // belong to the same month.
            val offset = monthOffset
            val date = selectedDate

            runCatching {
                // getOrPut stores only a successful result, so a failed month is fetched again on
                // the next load.
                cache.getOrPut(key = offset) {
                    withContext(Dispatchers.IO) {
                        val premiseId = premiseIdFlow.fetch()
                        countersRepository
                            .getStatistics(premiseId, Date(date))
                            .statistics
                            .map { it.toStatisticUi() }
                    }
                }
            }.onSuccess {
                countersLiveData.setValue(it)
            }.onFailure { t ->
                navigator.postError(t)
                // Replaces the previous month's list so the old data is not shown under the new
                // title.
                countersLiveData.setValue(emptyList())
            }

            loadingLiveData.setValue(false)
        }.also { holdJob(it, disposables) }
    }
}
