package app.dateselect

import com.beldevia.data.model.domain.issuing_keys.DateList
import com.beldevia.data.model.domain.issuing_keys.TimeList

/**
 * The dates of a calendar event and the free times of one of its dates (epoch seconds).
 */
interface DateSelectSource {
    suspend fun getDateList(branchId: String): DateList

    suspend fun getTimeList(calendarEventId: String, selectedDate: Long): TimeList
}
