/*
 * Declares the Retrofit endpoints for calendar work: reading the calendar, creating an event and
 * searching one calendar for free time slots. Every method is suspend, so calls must run inside a
 * coroutine.
 */
package app.api

import com.beldevia.data.model.network.employee_calendar.CalendarEventNt
import com.beldevia.data.model.network.employee_calendar.CalendarEventRequestNt
import com.beldevia.data.model.network.employee_calendar.CommonCalendarResponseNt
import com.beldevia.data.model.network.employee_calendar.TimeSlotNt
import com.beldevia.data.model.network.employee_calendar.TimeSlotsRequestNt

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CalendarApi {

    /**
     * Calendar api
     */

    @GET("/api/calendar/")
    suspend fun getCalendar(): CommonCalendarResponseNt

    @POST("/api/calendar_event/")
    suspend fun createCalendarEvent(
        @Body calendarEventRequestNt: CalendarEventRequestNt
    ): CalendarEventNt

    /**
     * The calendar id fills the path segment, and the request body holds the search criteria. The
     * reply is a list of slots.
     */
    @POST("/api/calendar/{calendar_id}/vacancies/")
    suspend fun findVacancies(
        @Path("calendar_id") calendarId: String,
        @Body timeSlotRequestNt: TimeSlotsRequestNt
    ): List<TimeSlotNt>

}
