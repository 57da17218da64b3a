/*
 * Reads and writes RegistrationFileRequestNt as a two-key JSON object holding an integer id and an
 * enum type. fromJson collects each key into a nullable local, skips unknown keys, and builds the
 * model only once both keys have been seen; toJson always writes id and then type. The type value
 * goes through Moshi's enum adapter for RegistrationFilesTypeNt, so its JSON strings are that
 * enum's @Json names.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationFileRequestNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationFileRequestNt>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val registrationFilesTypeNtAdapter: JsonAdapter<RegistrationFilesTypeNt> =
        moshi.adapter(RegistrationFilesTypeNt::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"RegistrationFileRequestNt"})"

    override fun fromJson(reader: JsonReader): RegistrationFileRequestNt {
        reader.beginObject()

        var id: Int? = null
        var type: RegistrationFilesTypeNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key matched neither option, so its name and then its value are skipped,
                    // leaving extra fields ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                // A type string matching no constant fails inside the enum adapter; an explicit
                // null fails here through unexpectedNull.
                1 ->
                    type =
                        registrationFilesTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Both keys are required; if neither is present, id is reported first because it is
        // checked first.
        return RegistrationFileRequestNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationFileRequestNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        registrationFilesTypeNtAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
