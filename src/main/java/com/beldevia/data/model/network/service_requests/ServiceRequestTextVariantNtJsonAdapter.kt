/*
 * Reads and writes ServiceRequestTextVariantNt as a JSON object with string fields id and title.
 * fromJson walks the object's names and matches each one against options by index. Both values are
 * decoded through one shared String adapter. The object is built only after endObject, so both
 * fields must have been seen by then. toJson writes the same two names in a fixed order through
 * that adapter.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class ServiceRequestTextVariantNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestTextVariantNt>() {
    /**
     * Index 0 is id and index 1 is title; selectName returns these indexes, or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): ServiceRequestTextVariantNt {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent key fails later as
                    // missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceRequestTextVariantNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceRequestTextVariantNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ServiceRequestTextVariantNt").append(')')
        }
}
