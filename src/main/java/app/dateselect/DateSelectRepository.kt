package app.dateselect

import app.issuing.mapper.toDateList
import app.issuing.mapper.toTimeList
import dateselect.data.CalendarApi

class DateSelectRepository(
    private val api: CalendarApi
) : DateSelectSource {

    /**
     * Branch id is a Long here but a String in getDateList; both API results are mapped to domain
     * types.
     */
    override suspend fun getTimeList(date: String, branchId: Long): TimeList {
        val result = with(api) {
            getTimeList(
                date = date,
                branchId = branchId
            )
        }
        return result.toTimeList()
    }

    override suspend fun getDateList(branchId: String): DateList {
        val data = with(api) {
            getDateList(branchId = branchId)
        }
        return data.toDateList()
    }
}
