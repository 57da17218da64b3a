/*
 * Reads and writes AcceptanceResponseNt as a JSON object with the required keys status and office,
 * each handled by an adapter that Moshi supplies at construction. fromJson accepts the keys in any
 * order and skips unknown ones. It throws if either value is null or absent once the object
 * closes. toJson writes status, then office.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class AcceptanceResponseNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptanceResponseNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "office")

    /**
     * Status is an enum, so this adapter maps the wire strings declared in AcceptanceStatusNt;
     * with Moshi's built-in enum handling, any other string fails the read.
     */
    private val acceptanceStatusNtAdapter: JsonAdapter<AcceptanceStatusNt> =
        moshi.adapter(AcceptanceStatusNt::class.java, emptySet(), "status")

    private val acceptanceOfficeNtAdapter: JsonAdapter<AcceptanceOfficeNt> =
        moshi.adapter(AcceptanceOfficeNt::class.java, emptySet(), "office")

    /**
     * The length of 42 comes from a 21-character prefix, the 20-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AcceptanceResponseNt").append(')')
    }

    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): AcceptanceResponseNt? {
        var status: AcceptanceStatusNt? = null
        var office: AcceptanceOfficeNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once. An absent key is caught only after endObject.
                0 -> status = acceptanceStatusNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                1 -> office = acceptanceOfficeNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("office", "office", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcceptanceResponseNt(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ),
            office = office ?: throw Util.missingProperty(
                "office",
                "office",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceResponseNt?) {
        // This method takes only non-null values; wrapping the adapter with nullSafe() makes it
        // write JSON null instead of throwing.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        acceptanceStatusNtAdapter.toJson(writer, value_.status)
        writer.name("office")
        acceptanceOfficeNtAdapter.toJson(writer, value_.office)
        writer.endObject()
    }
}
