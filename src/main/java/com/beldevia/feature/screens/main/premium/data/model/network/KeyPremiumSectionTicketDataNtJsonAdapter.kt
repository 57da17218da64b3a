package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class KeyPremiumSectionTicketDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<KeyPremiumSectionTicketDataNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "date", "time_zone", "building_image")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "date")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "buildingImage")

    override fun toString(): String = "GeneratedJsonAdapter(KeyPremiumSectionTicketDataNt)"

    override fun fromJson(reader: JsonReader): KeyPremiumSectionTicketDataNt {
        var ticketId: String? = null
        var date: Date? = null
        var timeZone: String? = null
        var buildingImage: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketId = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableDateAtLongDateAdapter.fromJson(reader)
                2 -> timeZone = nullableStringAdapter.fromJson(reader)
                3 -> buildingImage = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyPremiumSectionTicketDataNt(
            ticketId = ticketId,
            date = date,
            timeZone = timeZone,
            buildingImage = buildingImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyPremiumSectionTicketDataNt?) {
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
        writer.name("building_image")
        nullableImageNtAdapter.toJson(writer, value_.buildingImage)
        writer.endObject()
    }
}
