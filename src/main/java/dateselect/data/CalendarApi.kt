/*
 * Declares Retrofit suspend endpoints for calendar data: dates for an element id, then available
 * times for one date; both send a fixed version header.
 */
package dateselect.data

import com.beldevia.feature.screens.issuing_keys.date_select.data.network.DateListNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.TimeListNt
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The date travels as a Long path segment after the id.
 */
interface CalendarApi {

    /**
     * Requests date list
     */
    @Headers("version: 2.8")
    @GET("/client_api/v2/services/elements/calendar_dates/{id}/")
    suspend fun getDateList(
        @Path("id") id: String
    ): DateListNt

    /**
     * Requests available time list for specific date
     */
    @Headers("version: 2.8")
    @GET("/client_api/v2/services/elements/calendar_dates/{id}/{date}/")
    suspend fun getTimeList(
        @Path("id") id: String,
        @Path("date") date: Long
    ): TimeListNt
}
