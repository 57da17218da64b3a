/*
 * Converts ServiceRequestBlockNt.DateTime to and from a JSON object with keys id, title and value;
 * its shape and checks are the same as the Date adapter's. Moshi supplies the string and long
 * adapters once at construction. fromJson fills locals while walking the object's keys in any
 * order and throws on an explicit null in any field. After endObject it throws if any key never
 * appeared. toJson writes the three keys in a fixed order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceRequestBlockNt_DateTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.DateTime>() {
    /**
     * Branch numbers in fromJson follow this order: id 0, title 1, value 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "value"
    )

    /**
     * 52 = 21 for the prefix + 30 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.DateTime").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.DateTime {
        var id: String? = null
        var title: String? = null
        // The type is Long? rather than Long so that null can mark a value that was never read.
        var value: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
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
            }
        }
        // This must follow the loop so that the reader leaves this object fully consumed.
        reader.endObject()

        return ServiceRequestBlockNt.DateTime(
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
            )
        )
    }

    /**
     * Refuses null, then writes id, title and value in that order.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ServiceRequestBlockNt.DateTime?,
    ) {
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

        writer.endObject()
    }
}
