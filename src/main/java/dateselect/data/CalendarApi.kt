package dateselect.data

import com.beldevia.feature.screens.issuing_keys.date_select.data.network.DateListNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.TimeListNt
import markers.f_2
import markers.k_2
import markers.s_2

/**
 * Both calls address calendar dates by element id; getTimeList adds the chosen date, passed as a
 * Long, as a further path segment.
 */
interface CalendarApi {

    /**
     * Requests date list
     */
    @k_2("version: 2.8")
    @f_2("/client_api/v2/services/elements/calendar_dates/{id}/")
    suspend fun getDateList(
        @s_2("id") id: String
    ): DateListNt

    /**
     * Requests available time list for specific date
     */
    @k_2("version: 2.8")
    @f_2("/client_api/v2/services/elements/calendar_dates/{id}/{date}/")
    suspend fun getTimeList(
        @s_2("id") id: String,
        @s_2("date") date: Long
    ): TimeListNt
}
