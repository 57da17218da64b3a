/*
 * Drives a day-then-time slot picker and books the chosen slot through the calendar repository.
 * Loading fetches all slots once and derives the list of distinct days; picking a day fills the
 * time list from the cached slots, and picking a time resolves the matching slot into the
 * selection. createEvent books that selection and reports through resultFlow. Every reload clears
 * both the time list and the selection. The loading flag wraps each network call, and failures
 * reach the navigator as errors or dialogs.
 */
package app.tordelia

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarRepository
import app.errors.toApiException
import app.notification2.UiText
import com.beldevia.data.model.domain.employee_calendar.TimeSlot
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.datacore.errorhandling.TimeTakenException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError

class TimeSlotsViewModel(
    private val timeSlotsRequest: TimeSlotsRequest,
    private val tordeLiaRepository: CalendarRepository,
    private val navigator: RootNavigator
) : ViewModel() {
    /**
     * Installed only on the load coroutine, so load failures still clear the loading flag.
     */
    private val exceptionHandler = ExceptionHandler()
    /**
     * Cache of the last fetched slots that both selectDay and selectTime read from.
     */
    private var timeSlots: List<TimeSlot> = listOf()

    private var selectedSlot = MutableStateFlow<TimeSlot?>(null)
    val selectedSlotFlow = selectedSlot.asStateFlow()

    private val daysState = MutableStateFlow<List<TimeSlotUi>>(listOf())
    val daysFlow = daysState.asStateFlow()

    private val timeSlotUisState = MutableStateFlow<List<TimeSlotUi>>(listOf())
    val timeSlotUisFlow = timeSlotUisState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    private val resultState = MutableStateFlow<CalendarEvent?>(null)
    val resultFlow: StateFlow<CalendarEvent?> = resultState.asStateFlow()

    init {
        loadDays()
    }

    private fun refresh() {
        loadDays()
    }

    private fun showConfirmDialog() {
        navigator.showAlertDialog(
            message = UiText.Resource(R.string.day_taken_message),
            positiveText = UiText.Resource(R.string.yes_message),
            positiveAction = { dialogInterface, int ->
                dismissConfirm(dialogInterface, int)
            },
            onCancel = {
                dismissCancel(it)
            }
        )
    }

    private fun dismissConfirm(dialogInterface: DialogInterface, int: Int) {
        dialogInterface.dismiss()
    }

    private fun dismissCancel(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun showMessageDialog(message: UiText) {
        navigator.showAlertDialog(
            message = message,
            positiveText = UiText.Resource(R.string.ok_message),
            positiveAction = { dialogInterface, int ->
                dismissMessageOk(dialogInterface, int)
            },
            onCancel = {
                dismissMessage(it)
            }
        )
    }

    private fun dismissMessage(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissMessageOk(dialogInterface: DialogInterface, int: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Failures here are handled by exceptionHandler, which posts the error and turns loading off.
     */
    private fun loadDays() {
        viewModelScope.launch(exceptionHandler) {
            loadingState.value = true

            timeSlots = tordeLiaRepository.fetchTimeSlots(timeSlotsRequest)

            // Each compareAndSet loop retries if the value changed between its read and its write.
            while (true) {
                val oldValue = daysState.value
                // toSet keeps first-seen order, so slots with day starts 100, 100, 200 yield two
                // days (100 and 200), none chosen, each with its time as the id.
                val newValue = timeSlots.map { it.dayStart.time }.toSet().map {
                    TimeSlotUi(it.toString(), it, false)
                }
                if (daysState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }

            selectedSlot.value = null
            while (true) {
                val oldValue = timeSlotUisState.value
                val newValue = listOf<TimeSlotUi>()
                if (timeSlotUisState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }

            // An empty fetch shows the dialog and emits Close so the screen can finish.
            if (timeSlots.isEmpty()) {
                showConfirmDialog()
                resultState.value = CalendarEvent.Close
            }

            loadingState.value = false
        }
    }

    fun createEvent() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // With nothing selected, this throws into the catch below instead of calling the
                // repository.
                val selectedSlot = selectedSlot.value ?: throw IllegalArgumentException("Not created event")
                resultState.value =
                    CalendarEvent.ShowMessage(tordeLiaRepository.createCalendarEvent(selectedSlot))
            } catch (ex: Throwable) {
                val error = ex.toApiException()
                // A taken slot shows the server's message and reloads, which drops the stale
                // selection and time list.
                if (error is TimeTakenException) {
                    showMessageDialog(error.messageContainer)
                    refresh()
                } else
                    navigator.postError(ex)
            }
            // Runs after both success and handled failure, since the catch does not rethrow.
            loadingState.value = false
        }
    }

    /**
     * Matches on time rather than id, so times 1000 and 2000 with 2000 picked mark only the second
     * as chosen.
     */
    fun selectTime(time: TimeSlotUi) {
        while (true) {
            val oldValue = timeSlotUisState.value
            val newValue = timeSlotUisFlow.value.map {
                it.copy(chosen = it.time == time.time)
            }
            if (timeSlotUisState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        // Null if no cached slot starts at that time, which leaves createEvent nothing to book.
        selectedSlot.value = timeSlots.find { it.timeStart.time == time.time }
    }

    /**
     * Rebuilds the time list from the cache without a new fetch.
     */
    fun selectDay(chosenDay: TimeSlotUi) {
        while (true) {
            val oldValue = daysState.value
            val newValue = daysState.value.map {
                it.copy(chosen = it.time == chosenDay.time)
            }
            if (daysState.compareAndSet(oldValue, newValue)) {
                break
            }
        }

        while (true) {
            val oldValue = timeSlotUisState.value
            val newValue =
                timeSlots.filter { it.dayStart.time == chosenDay.time }.map { TimeSlotUi(it.slot, it.timeStart.time, false) }
            if (timeSlotUisState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        // Cleared so a time picked on a previous day cannot be booked.
        selectedSlot.value = null
    }

    /**
     * An inner class, so it can reach navigator and loadingState, registered under the
     * CoroutineExceptionHandler key.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            loadingState.value = false
        }
    }
}
