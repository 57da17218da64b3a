package app.calendar

import com.beldevia.data.model.domain.employee_calendar.TimeSlot
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest

/** The employee calendar: free slots for a request, and booking one of them (CalendarRepositoryImpl). */
interface CalendarRepository {
    suspend fun fetchTimeSlots(params: TimeSlotsRequest): List<TimeSlot>

    suspend fun createCalendarEvent(params: TimeSlot): String
}
