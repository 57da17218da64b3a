/*
 * Drives a date-then-time picker: on creation it fetches the event's dates and may preselect the
 * initial one, and each date choice fetches that day's times. All UI state lives in one StateFlow,
 * replaced or copied at each step. Confirming posts the chosen time to a cache slot keyed by tag
 * and goes back, while coroutine failures end loading and are reported through the navigator.
 */
package dateselect.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dateselect.DateSelectSource
import app.network.gmtZone
import app.network3.FormatUtils
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.beldevia.data.model.domain.issuing_keys.TimeItem
import dateselect.state.SelectedDatesState
import navigation4.RootNavigator
import navigation4.postError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.postContent
import java.util.Date

/**
 * ViewModel for date and time selection screen.
 * Manages date/time selection state, data loading, and navigation.
 */
internal class DateSelectViewModel(
    private val tag: String,
    private val calendarEventId: String,
    private val initialDate: DateWithZone?,
    private val navigation: RootNavigator,
    private val repository: DateSelectSource,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Starts in the loading state so the screen shows progress until the first date list arrives.
     */
    private val selectionState = MutableStateFlow(SelectedDatesState(isLoading = true))
    val state: StateFlow<SelectedDatesState> = selectionState.asStateFlow()

    /**
     * Resolved only on first use; the class name plus tag must match what the caller reads for the
     * result to reach it.
     */
    private val resultsHandle by lazy {
        val key = DateWithZone::class.java.name
        resultsBuffer.getViewModel<DateWithZone>(className = key, tag = tag)
    }

    /**
     * Shared by both loads: a failure ends loading and reports the error, leaving the rest of the
     * state as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        selectionState.update { it.copy(isLoading = false) }
        navigation.postError(exception)
    }

    init {
        loadDates()
    }

    private fun loadDates() {
        viewModelScope.launch(exceptionHandler) {
            val response = repository.getDateList(calendarEventId)

            // Replaces the whole state, so times start empty until a date is picked.
            selectionState.value = SelectedDatesState(
                isLoading = false,
                timeZone = response.timeZone,
                dates = response.dates,
                times = emptyList()
            )
            // Runs after the state is set because handleDateSelected searches state.value.dates.
            initialDate?.let { handleDateSelected(it.date, response.timeZone) }
        }
    }

    private fun loadTimes(selected: DateItem) {
        viewModelScope.launch(exceptionHandler) {
            // Divided by 1000 before the request, e.g. 1700000000000 becomes 1700000000.
            val dateTimestamp = (selected.date / 1000)

            val timeResponse = repository.getTimeList(
                calendarEventId = calendarEventId,
                selectedDate = dateTimestamp
            )

            // The selection changes only after the times arrive; entries equal to the chosen date
            // get isSelected and all others lose it, and the new time list drops any earlier time
            // choice.
            selectionState.update { currentState ->
                val updatedSelectedDate = selected.copy(isSelected = true)
                val updatedDates = currentState.dates.map {
                    if (it.date == selected.date) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }

                currentState.copy(
                    selectedDate = updatedSelectedDate,
                    dates = updatedDates,
                    times = timeResponse.times
                )
            }
        }
    }

    private fun handleDateSelected(selectedDateTime: Date, timeZone: String) {
        val dates = selectionState.value.dates

        // Matches by text: the initial date is formatted in the response's time zone and compared
        // with each dateName, and no match selects nothing.
        val selectedDate = dates.firstOrNull {
            it.dateName == with(FormatUtils) {
                selectedDateTime.formatDayMonthWeekday(timeZone.gmtZone())
            }
        }

        val index = dates.indexOf(selectedDate)

        if (index != -1) {
            // The copy carries isSelected = true, matching how loadTimes stores selectedDate.
            selectDate(selectedDate?.copy(isSelected = true) ?: return)
        }
    }

    fun confirmSelection() {
        // Requires a time picked via selectTime; first throws NoSuchElementException otherwise.
        val selectedTime = selectionState.value.times.first { it.isSelected }
        val date = Date(selectedTime.time)

        resultsHandle.postContent(
            DateWithZone(
                date = date,
                timeZone = selectedTime.timeZone
            )
        )
        navigation.goBack()
    }

    fun dismiss() {
        navigation.goBack()
    }

    fun selectDate(date: DateItem) {
        // Tapping the already selected date skips reloading its times.
        if (date == selectionState.value.selectedDate) return
        loadTimes(date)
    }

    fun selectTime(clickedTime: TimeItem) {
        selectionState.update { curr ->
            val times = curr.times
            val updatedTimes = times.map {
                // Selects by timeName, so every entry with the clicked name is marked and all
                // others are cleared.
                it.copy(isSelected = it.timeName == clickedTime.timeName)
            }
            curr.copy(times = updatedTimes)
        }
    }
}
