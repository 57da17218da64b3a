package com.beldevia.data.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateTimeConverter {

    @Throws(ParseException::class)
    @FromJson
    @DateTime
    fun fromJson(date: String): Date {
        // Throws ParseException when the text does not match the pattern.
        return synchronized(dateFormatter) { dateFormatter.parse(date) }
    }

    @ToJson
    fun toJson(@DateTime date: Date): String {
        return synchronized(dateFormatter) { dateFormatter.format(date) }
    }

    companion object {

        /**
         * The pattern has no offset, so text is always read and written as UTC. The pattern letter
         * HH gives hours 0–23, so midnight is written as 00.
         */
        val dateFormatter = SimpleDateFormat("yyy-MM-dd'T'HH:mm:ss", Locale("RU"))
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
