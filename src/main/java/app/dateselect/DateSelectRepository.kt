/*
 * Fetches calendar date and time slots from CalendarApi and maps each raw response into the domain
 * DateList or TimeList through the mapper extensions.
 */
package app.dateselect

import app.issuing.mapper.toDateList
import app.issuing.mapper.toTimeList
import com.beldevia.data.model.domain.issuing_keys.DateList
import com.beldevia.data.model.domain.issuing_keys.TimeList
import dateselect.data.CalendarApi

class DateSelectRepository(
    private val api: CalendarApi
) : DateSelectSource {

    override suspend fun getTimeList(calendarEventId: String, selectedDate: Long): TimeList {
        // The calendar event id goes to the API as its id, and the selected date is passed on
        // unchanged as a Long.
        val result = with(api) {
            getTimeList(
                id = calendarEventId,
                date = selectedDate
            )
        }
        return result.toTimeList()
    }

    override suspend fun getDateList(branchId: String): DateList {
        val data = with(api) {
            getDateList(id = branchId)
        }
        return data.toDateList()
    }
}
