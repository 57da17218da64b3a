/*
 * Converts ServiceRequestBlockNt.CalendarEvent to and from a JSON object. The constructor fetches
 * its child adapters from Moshi once, and fromJson and toJson then share them along with the
 * options table. Reading gathers fields into locals in any key order and builds the object only
 * after the closing brace. So id, title and value must be present and non-null, while time_zone
 * may be absent or null.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceRequestBlockNt_CalendarEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.CalendarEvent>() {
    /**
     * A key's position sets the index selectName returns: "title" gives 1, "time_zone" gives 3,
     * and an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value", "time_zone")

    /**
     * One adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "timeZone"
    )

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.CalendarEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.CalendarEvent {
        // A local that is still null after the loop means its key never appeared; a repeated key
        // overwrites the earlier value.
        var id: String? = null
        var title: String? = null
        var value: Long? = null
        var timeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are dropped, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, with the reader's path; an absent key is
                    // caught later by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }

                2 -> {
                    value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "value__",
                            "value", reader
                        )
                    }
                }

                // There is no check here, so a null value and an absent key both leave timeZone
                // null.
                3 -> timeZone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ServiceRequestBlockNt.CalendarEvent(
            id = id ?: throw Util.missingProperty(
                "id",
                "id", reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title", reader
            ),
            value = value ?: throw Util.missingProperty(
                "value__",
                "value", reader
            ),
            timeZone = timeZone
        )
    }

    /**
     * A null argument is refused rather than written, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.CalendarEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("value")
        longAdapter.toJson(writer, value_.value)

        writer.name("time_zone")
        nullableStringAdapter.toJson(writer, value_.timeZone)

        writer.endObject()
    }
}
