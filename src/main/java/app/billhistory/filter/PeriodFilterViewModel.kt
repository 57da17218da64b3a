/*
 * Holds the editable state of a payment-period filter, starting from the given PaymentPeriodData.
 * selectPeriod picks which side, start or end, is being edited and shows that side's date as
 * chosenDate. selectDate writes a new start or end date into the same state. Each new state is
 * compared with the starting data to drive hasChangesFlow. finish publishes the current state into
 * a ViewModelCache entry and navigates back.
 */
package app.billhistory.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.setLiveContent
import logging.Logger
import navigation4.RootNavigator
import app.network3.FormatUtils
import java.time.LocalDate

internal class PeriodFilterViewModel(
    private val resultTag: String,
    private val periodData: PaymentPeriodData,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    private val periodState = MutableStateFlow(periodData)
    val uiState: StateFlow<PaymentPeriodData> = periodState.asStateFlow()

    private val periodChanged = MutableStateFlow(false)
    val periodChangedFlow: StateFlow<Boolean> = periodChanged.asStateFlow()

    /**
     * Starts false because uiState still equals periodData here; the init collector then
     * recomputes it from every state.
     */
    private val hasChanges = MutableStateFlow(uiState.value != periodData)
    val hasChangesFlow: StateFlow<Boolean> = hasChanges.asStateFlow()

    /**
     * The cache entry is keyed by the PaymentPeriodData class name plus resultTag, so filters
     * opened with different tags do not share a result.
     */
    private val resultFlow = resultsBuffer.getViewModel<PaymentPeriodData>(
        PaymentPeriodData::class.java.name,
        resultTag
    )

    init {
        uiState.onEach {
            // The value is true only when the period differs from the starting data and the new
            // state reports canApply.
            hasChanges.value = !it.isSamePeriod(periodData) && it.canApply
        }.launchIn(viewModelScope)
    }

    fun finish() {
        // The current state is written into the cache entry before navigating back.
        resultFlow.setLiveContent(uiState.value)
        Logger.tag("DATE").log("FINISH Filters = ${uiState.value}")
        navigator.goBack()
    }

    /**
     * Clears all three dates but keeps chosenPeriod. It then forces hasChanges true so the cleared
     * filter can be applied.
     */
    fun resetFilters() {
        periodState.update {
            it.copy(
                startDate = null,
                endDate = null,
                chosenDate = null
            )
        }
        resetChanged()
        hasChanges.value = true
    }

    fun resetChanged() {
        periodChanged.value = false
    }

    fun goBack() {
        navigator.goBack()
    }

    private var selectJob: Job? = null

    /**
     * Calling this again cancels the previous run. If an earlier selection already raised
     * periodChanged, the flag is dropped to false, and the run waits one second before showing the
     * newly chosen side's date. Observers therefore see false, then true.
     */
    fun selectPeriod(period: PeriodType): Job = viewModelScope.launch {
        periodState.update { it.copy(chosenPeriod = period) }

        if (periodChanged.value) {
            resetChanged()
            delay(1000L)
        }

        if (period == PeriodType.START) {
            periodState.update { it.copy(chosenDate = it.startDate) }
        } else {
            periodState.update { it.copy(chosenDate = it.endDate) }
        }
        periodChanged.value = true
    }.also { job ->
        selectJob?.cancel()
        // The .also block runs after launch returns, so the old job is cancelled and the new one
        // replaces it.
        selectJob = job
    }

    /**
     * The date goes to whichever side chosenPeriod names; the start is snapped with
     * firstDayOfMonth and the end with lastDayOfMonthEnd.
     */
    fun selectDate(localDate: LocalDate) {
        val chosenPeriod = uiState.value.chosenPeriod
        val newVersion = if (chosenPeriod == PeriodType.START) {
            uiState.value.copy(startDate = with(FormatUtils) { localDate.firstDayOfMonth() })
        } else {
            uiState.value.copy(endDate = with(FormatUtils) { localDate.lastDayOfMonthEnd() })
        }
        periodState.value = newVersion
        val start = periodState.value.startDate
        val end = periodState.value.endDate
        Logger.tag("DATE").log("START = ${start?.let { with(FormatUtils) { it.formatDayMonthYear() } }}")
        Logger.tag("DATE").log("END = ${end?.let { with(FormatUtils) { it.formatDayMonthYear() } }}")
        // If the new start falls after the end, the side just edited is set equal to the other
        // side. For example, with end on 10 March, choosing a June start leaves start at 10 March.
        if (start != null && end != null && start > end) {
            periodState.value = when (chosenPeriod) {
                PeriodType.START -> newVersion.copy(startDate = end)
                PeriodType.END -> newVersion.copy(endDate = start)
            }
        }
    }

}
