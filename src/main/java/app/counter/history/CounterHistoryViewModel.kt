/*
 * Drives a counter's history screen one page at a time, from page 0 up to arg.maxYear. nextPage
 * and previousPage go through updatePage, which clamps the page, refreshes the controller LiveData
 * and pushes the page into pageTrigger. A 500 ms debounce on that flow calls loadHistory, which
 * fetches the page on the IO dispatcher and maps it into CounterHistoryState. Three LiveData
 * streams carry loading, content and controller state, and failures go to the navigator as errors.
 */
package app.counter.history

import analytics.MetersAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counters.toChartPoint
import app.counters.toCounterUi
import app.notification2.UiText
import com.beldevia.data.model.domain.counters.CounterHistory
import com.beldevia.data.model.domain.counters.CounterStat
import com.beldevia.data.model.domain.counters.CounterValue
import counters3.CounterRepository
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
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

internal class CounterHistoryViewModel(
    private val arg: ArgCounterHistory,
    private val countersRepository: CounterRepository,
    private val analytics: MetersAnalytics,
    private val navigator: RootNavigator,
) : ViewModel() {
    /**
     * These are the paging bounds for updatePage, and coerceIn needs arg.maxYear to be at least
     * zero.
     */
    private val minPage = 0
    private val maxPage = arg.maxYear
    /**
     * Starting at 0 makes init's jump to maxPage count as a change. When maxYear is 0 that jump
     * does nothing and controllerState stays unset.
     */
    private var currentPage = 0
    private val pageTrigger = MutableStateFlow(currentPage)

    private val loadingState = MutableLiveData<Boolean>()
    private val contentState = MutableLiveData<CounterHistoryState>()
    private val controllerState = MutableLiveData<PageControllerState>()
    /**
     * Catches throwables that the try block in loadHistory does not catch. postValue lets it clear
     * loading from whatever thread it runs on.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(
                error = exception
            )
            loadingState.postValue(false)
        }
    }

    init {
        // This runs before collection starts, so the first value the debounce sees is already
        // maxPage and only that page loads, 500 ms later.
        updatePage(maxPage)
        pageTrigger
            .debounce(500)
            .onEach {
                loadHistory()
            }
            .launchIn(viewModelScope)
    }

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getContentState(): LiveData<CounterHistoryState> = contentState

    fun getControllerState(): LiveData<PageControllerState> = controllerState

    fun goBack() {
        navigator.resetNavigation()
    }

    /**
     * Steps past either bound are clamped in updatePage, so the page never leaves 0..maxYear.
     */
    fun nextPage() {
        updatePage(currentPage + 1)
    }

    fun previousPage() {
        updatePage(currentPage - 1)
    }

    private fun buildMonthlyBars(
        list: List<CounterValue>,
        isSingle: Boolean
    ): List<CounterHistoryChartState> {
        // Values are keyed by zero-based Calendar.MONTH. If two values fall in one month, the
        // later one in the list wins.
        val byMonth = list.associateBy { item ->
            Calendar.getInstance().apply { time = item.date }
                .get(Calendar.MONTH)
        }

        // Months without a value give no bar. For example, values only in March and May give two
        // bars, month 2 and month 4.
        return (0..11).mapNotNull { monthIdx ->
            val item = byMonth[monthIdx] ?: return@mapNotNull null
            CounterHistoryChartState(
                month = monthIdx,
                tariff1 = item.tariff1.difference,
                tariff2 = if (!isSingle) item.tariff2?.difference else null
            )
        }
    }

    /**
     * roundToInt rounds halves up, so 12.5 becomes "13" followed by the unit. A null tariff2 stays
     * null instead of becoming text.
     */
    private fun formatStat(stat: CounterStat, unit: String): CounterHistoryStatState = CounterHistoryStatState(
        tariff1 = "${stat.tariff1.roundToInt()} $unit",
        tariff2 = stat.tariff2?.roundToInt()
            ?.let { "$it $unit" }
    )

    private fun buildHistoryState(
        history: CounterHistory,
    ): CounterHistoryState {
        val unit: String = arg.unit
        val isSingle = arg.isSingle
        val counterId = arg.counterId
        val stats = CounterHistoryStatsState(
            maxStat = formatStat(history.max, unit),
            avgStat = formatStat(history.avg, unit),
            minStat = formatStat(history.min, unit),
            totalStat = formatStat(history.sum, unit)
        )
        // The same history list feeds the chart, the header and the item list.
        val chart = buildMonthlyBars(history.history, isSingle)
        // Статистика
        val header = history.history.toCounterUi(singleRate = isSingle, unit = unit, showIndicators = true)
        // Список изменений
        val historyItems = history.history.map {
            it.toChartPoint(
                singleRate = isSingle,
                type = arg.type
            )
        }

        return CounterHistoryState(
            id = counterId,
            stats = stats,
            chart = chart,
            valuesHeader = header,
            values = historyItems
        )
    }

    /**
     * Clamping comes first, then a page equal to the current one is ignored. With maxYear 3 on
     * page 3, nextPage asks for 4, gets 3 and returns.
     */
    private fun updatePage(page: Int) {
        val newPage = page.coerceIn(minPage, maxPage)
        if (currentPage == newPage) {
            return
        }

        // This reports the page being left, because currentPage is reassigned only afterwards.
        analytics.trackHistoryDateChanged(currentPage)

        currentPage = newPage

        // Setting the flow starts the debounced reload. The setValue below needs the main thread,
        // so nextPage and previousPage must be called from it.
        pageTrigger.value = currentPage
        val state = PageControllerState(
            title = UiText.StringFormatText(
                text = meters.resources.R.string.counter_info_history_year,
                args = listOf(currentPage.toString())
            ),
            prevEnabled = currentPage != minPage,
            nextEnabled = currentPage != maxPage
        )
        controllerState.setValue(state)
    }

    /**
     * Each call launches its own job and earlier jobs are not cancelled. When loads overlap, the
     * last one to finish sets contentState.
     */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingState.value = true
            try {
                val counterHistoryState = withContext(Dispatchers.IO) {
                    // currentPage is read when the IO block runs, not when the load was triggered.
                    val history = countersRepository.getCounterHistory(arg.counterId, currentPage)
                    buildHistoryState(history)
                }
                contentState.value = counterHistoryState
            } catch (e: Throwable) {
                // Leaving the screen cancels the load; that is no error to show.
                if (e !is CancellationException) {
                    navigator.postError(
                        error = e
                    )
                }
                // Any failure, cancellation included, replaces the content with a state that holds
                // only the counter id.
                contentState.value = CounterHistoryState(
                    id = arg.counterId
                )
            }
            // This line runs after success and after a caught failure, so loading is cleared
            // either way.
            loadingState.value = false
        }
    }
}
