/*
 * Holds an editable copy of an invoice period and hands the result back through a cache entry
 * keyed by the result tag. The user first picks which end to edit, START or END. That loads the
 * end's date into chosenDate and raises pendingApply, and selectDate then writes the picked month
 * bound while keeping start no later than end. finish publishes the current state and navigates
 * back, while dismiss navigates back without publishing.
 */
package app.invoices.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import app.network3.FormatUtils
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import com.beldevia.data.model.domain.invoices_v2.PeriodType.START
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.state.setLiveContent

class PeriodFilterViewModel(
    private val resultTag: String,
    private val periodData: InvoicePeriodData,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    private val periodState = MutableStateFlow(periodData)
    val uiState = periodState.asStateFlow()

    private val pendingApply = MutableStateFlow(false)
    val pendingApplyState = pendingApply.asStateFlow()

    /**
     * The state was just created from periodData, so this compares a value with itself and
     * normally starts false.
     */
    private val modified = MutableStateFlow(periodState.value != periodData)
    val modifiedState = modified.asStateFlow()

    private val resultFlow = resultsBuffer.getViewModel<InvoicePeriodData>(InvoicePeriodData::class.java.name, resultTag)

    init {
        observeModified()
    }

    private fun observeModified() {
        // The flag is true only when the period differs from the initial one and canApply holds.
        // The first emission is the unchanged initial state.
        uiState
            .onEach { data ->
                modified.value = !data.isSamePeriod(periodData) && data.canApply
            }
            .launchIn(viewModelScope)
    }

    fun finish() {
        resultFlow.setLiveContent(periodState.value)
        Logger2.tag("DATE").d("FINISH Filters = ${periodState.value}")
        this.navigator.goBack()
    }

    fun resetFilters() {
        // All three dates are cleared, but chosenPeriod is kept.
        periodState.update { state -> state.copy(startDate = null, endDate = null, chosenDate = null) }
        resetPending()
        modified.value = true
    }

    fun dismiss() {
        this.navigator.goBack()
    }

    fun resetPending() {
        pendingApply.value = false
    }

    private var selectJob: Job? = null

    /**
     * The also block runs right after launch and cancels any earlier selection, so only the latest
     * choice finishes. If an apply was already pending, it is dropped for one second before being
     * raised again.
     */
    fun selectPeriodType(period: PeriodType) = viewModelScope.launch {
        periodState.update { state -> state.copy(chosenPeriod = period) }
        if (pendingApply.value) {
            resetPending()
            delay(1000)
        }
        if (period == START) {
            periodState.update { data ->
                data.copy(
                    chosenDate = data.startDate
                )
            }
        } else {
            periodState.update { data -> data.copy(chosenDate = data.endDate) }
        }
        // This is raised only after chosenDate holds the chosen end's date.
        pendingApply.value = true
    }.also { job ->
        selectJob?.cancel()
        selectJob = job
    }

    /**
     * START writes startDate through firstDayOfMonth, and any other period writes endDate through
     * lastDayOfMonthEnd.
     */
    fun selectDate(localDate: LocalDate) {
        val state = uiState.value
        val chosenPeriod = state.chosenPeriod
        if (chosenPeriod == START) {
            periodState.update { data ->
                data.copy(
                    startDate = with(FormatUtils) { localDate.firstDayOfMonth() }
                )
            }
        } else {
            periodState.update { data ->
                data.copy(
                    endDate = with(FormatUtils) { localDate.lastDayOfMonthEnd() }
                )
            }
        }
        val startDate = periodState.value.startDate
        val endDate = periodState.value.endDate
        Logger2.tag("DATE").d("START = ${startDate?.let { with(FormatUtils) { it.formatDateTime() } }}")
        Logger2.tag("DATE").d("END = ${endDate?.let { with(FormatUtils) { it.formatDateTime() } }}")
        if (startDate != null && endDate != null) {
            // The end just edited is clamped to the other end. For example, with start on the
            // first day of March, an END pick in January makes endDate earlier than startDate, so
            // endDate is replaced by startDate. chosenPeriod was read before the updates.
            if (startDate > endDate) { // intervals conflict
                when (chosenPeriod) {
                    START -> periodState.update { data ->
                        data.copy(startDate = endDate)
                    }

                    PeriodType.END -> periodState.update { data -> data.copy(endDate = startDate) }
                }
            }
        }
    }
}
