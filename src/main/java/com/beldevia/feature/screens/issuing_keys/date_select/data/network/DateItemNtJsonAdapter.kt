/*
 * Converts between JSON objects with "date" and "count" keys and DateItemNt values. The date goes
 * through the Date adapter registered for the LongDate qualifier, and the count goes through
 * Moshi's Int adapter. Both fields are required: a JSON null throws while reading, and a missing
 * key throws when the object is built.
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DateItemNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateItemNt>() {
    /**
     * selectName maps "date" to 0 and "count" to 1, and the branches in fromJson use those
     * indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "count",
        )

    /**
     * Non-null Date type: a null from this adapter is treated as an error below, not stored.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()),
            "date",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "count",
        )

    override fun fromJson(reader: JsonReader): DateItemNt {
        var date: Date? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date =
                        dateAtLongDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "date",
                                "date",
                                reader,
                            )
                }

                1 -> {
                    count =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "count",
                                "count",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"date": ...} with no count reads fine until here, then throws
        // missingProperty for count.
        return DateItemNt(
            date =
                date ?: throw Util.missingProperty(
                    "date",
                    "date",
                    reader,
                ),
            count =
                count ?: throw Util.missingProperty(
                    "count",
                    "count",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DateItemNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAtLongDateAdapter.toJson(
            writer,
            value_.date,
        )
        writer.name("count")
        intAdapter.toJson(
            writer,
            value_.count,
        )
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 for "GeneratedJsonAdapter(", plus 10 for "DateItemNt", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("DateItemNt")
        append(')')
    }
}
