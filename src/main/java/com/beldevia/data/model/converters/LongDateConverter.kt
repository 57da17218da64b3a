/*
 * Moshi adapter converting @LongDate Dates to and from epoch seconds.
 */
package com.beldevia.data.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

internal class LongDateConverter {

    @FromJson
    @LongDate
    fun fromJson(date: Long): Date {
        return Date(date * 1000)
    }

    @ToJson
    fun toJson(@LongDate date: Date): Long {
        // Integer division truncates milliseconds, so 1500 ms becomes 1.
        return date.time / 1000
    }
}
