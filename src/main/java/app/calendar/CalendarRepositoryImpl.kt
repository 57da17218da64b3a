/*
 * Looks up the calendar named by a fixed string, asks the API for free slots in it and maps them
 * to domain TimeSlots. It also turns a TimeSlot into an event request and returns the created
 * event's id.
 */
package app.calendar

import app.api.CalendarApi
import com.beldevia.data.model.domain.employee_calendar.TimeSlot
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.mappers.toCalendarEventRequestNt
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toNetwork

class CalendarRepositoryImpl(
    private val api: CalendarApi
) : CalendarRepository {

    override suspend fun fetchTimeSlots(params: TimeSlotsRequest): List<TimeSlot> {
        val calendars = api.getCalendar()
        // Takes the first calendar whose name equals the literal exactly. No match leaves
        // calendarId null.
        val calendarId = calendars.results
            .find { it.name == "Общий" }
            ?.id

        // When no calendar matched, this throws IllegalArgumentException, and findVacancies is
        // never called.
        require(calendarId != null) { "common calendar not found" }

        val req = params.toNetwork()

        val planner = api.findVacancies(calendarId = calendarId, timeSlotRequestNt = req)
        return planner.map { it.toDomain() }
    }

    override suspend fun createCalendarEvent(params: TimeSlot): String {
        val request = params.toCalendarEventRequestNt()
        val response = api.createCalendarEvent(request)
        return response.id
    }

    companion object
}
