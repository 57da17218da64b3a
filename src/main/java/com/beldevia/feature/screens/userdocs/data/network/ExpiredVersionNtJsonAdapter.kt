/*
 * Converts between ExpiredVersionNt and a JSON object with "name" and "id" keys. One string
 * adapter from the Moshi instance serves both fields; keys are read in any order and written name
 * first. Both values must be present and non-null. A JSON null throws when its key is read, an
 * absent key throws once the object is closed, and unknown keys are skipped.
 */
package com.beldevia.feature.screens.userdocs.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class ExpiredVersionNtJsonAdapter(moshi: Moshi) : JsonAdapter<ExpiredVersionNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ExpiredVersionNt {
        var name: String? = null
        var documentUuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                // The JSON key is "id" but the property is documentUuid, so error messages carry
                // both names.
                1 -> documentUuid =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("documentUuid", "id", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name": "v1"} the loop ends with documentUuid still null, so this throws a
        // missing-property error that names documentUuid and id.
        return ExpiredVersionNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            documentUuid = documentUuid ?: throw Util.missingProperty("documentUuid", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpiredVersionNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.documentUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ExpiredVersionNt"})"
}
