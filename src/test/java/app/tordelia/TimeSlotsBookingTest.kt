package app.tordelia

import app.di16.appModule
import android.app.Application
import android.os.Looper
import app.calendar.CalendarRepository
import app.errors.ErrorInfo
import app.errors.NetworkError
import checklist.di.checklistModule
import com.beldevia.data.model.domain.employee_calendar.TimeSlot
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.providedservice.AssignmentType
import com.beldevia.datacore.errorhandling.TimeTakenException
import java.util.Date
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The inspection booking: the slots of the picked day are offered, the picked time is the one booked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeSlotsBookingTest {
    private val day1 = Date(1_000_000_000L)
    private val day2 = Date(1_086_400_000L)
    private val slots = listOf(
        TimeSlot("10:00", Date(day1.time + 36_000_000), Date(day1.time + 39_600_000), day1),
        TimeSlot("11:00", Date(day1.time + 39_600_000), Date(day1.time + 43_200_000), day1),
        TimeSlot("09:00", Date(day2.time + 32_400_000), Date(day2.time + 36_000_000), day2),
    )
    private val booked = mutableListOf<TimeSlot>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The booking's view model over the slots above, with [createEvent] answering the booking. */
    private fun viewModel(createEvent: (TimeSlot) -> String): TimeSlotsViewModel {
        startKoin {
            modules(appModule, checklistModule, module {
                single { RootNavigator() }
                single<CalendarRepository> {
                    object : CalendarRepository {
                        override suspend fun fetchTimeSlots(params: TimeSlotsRequest) = slots
                        override suspend fun createCalendarEvent(params: TimeSlot) = createEvent(params)
                    }
                }
            })
        }
        val request = TimeSlotsRequest(AssignmentType.PLANNED, "b1", "dep", "kind", "type", 60)
        val viewModel = getKoin().get<TimeSlotsViewModel> { parametersOf(request) }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun picksDayThenTimeAndBooksThatSlot() {
        val viewModel = viewModel { params -> "event-${params.slot}".also { booked += params } }
        assertEquals(listOf(day1.time, day2.time), viewModel.daysFlow.value.map { it.time })

        viewModel.selectDay(viewModel.daysFlow.value[0])
        assertEquals(listOf("10:00", "11:00"), viewModel.timeSlotUisFlow.value.map { it.id })
        viewModel.selectTime(viewModel.timeSlotUisFlow.value[1])
        assertEquals(listOf(false, true), viewModel.timeSlotUisFlow.value.map { it.chosen })
        assertEquals(slots[1], viewModel.selectedSlotFlow.value)

        viewModel.createEvent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(slots[1]), booked)
        assertEquals("event-11:00", (viewModel.resultFlow.value as CalendarEvent.ShowMessage).eventId)
    }

    @Test
    fun aSlotTakenMeanwhileIsNotKeptForTheReloadedDays() {
        val viewModel = viewModel { throw TimeTakenException(ErrorInfo("taken", NetworkError.API_ERROR, 404, null)) }
        viewModel.selectDay(viewModel.daysFlow.value[0])
        viewModel.selectTime(viewModel.timeSlotUisFlow.value[1])

        viewModel.createEvent()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.selectedSlotFlow.value)
    }
}
