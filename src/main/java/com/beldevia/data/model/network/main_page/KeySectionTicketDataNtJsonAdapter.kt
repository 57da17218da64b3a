package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class KeySectionTicketDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<KeySectionTicketDataNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "date", "time_zone")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "date")

    override fun toString(): String = "GeneratedJsonAdapter(KeySectionTicketDataNt)"

    override fun fromJson(reader: JsonReader): KeySectionTicketDataNt {
        var ticketId: String? = null
        var date: Date? = null
        var timeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketId = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableDateAtLongDateAdapter.fromJson(reader)
                2 -> timeZone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeySectionTicketDataNt(
            ticketId = ticketId,
            date = date,
            timeZone = timeZone
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeySectionTicketDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        nullableStringAdapter.toJson(writer, value_.ticketId)
        writer.name("date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.date)
        writer.name("time_zone")
        nullableStringAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }
}
