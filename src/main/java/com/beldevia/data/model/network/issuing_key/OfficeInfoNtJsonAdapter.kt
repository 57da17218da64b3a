/*
 * Reads and writes OfficeInfoNt as a JSON object holding address, coordinates and icon through
 * Moshi. Each call to fromJson walks the keys once, collects them in local variables and builds
 * the object after endObject, so a partial object is never returned. toJson emits every key in a
 * fixed order. The delegate adapters for String, nullable String and ImageNt are created with this
 * adapter and shared across calls. Only address is required: a missing key or an explicit null for
 * it throws.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfficeInfoNtJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeInfoNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "coordinates",
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "coordinates")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
            emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(OfficeInfoNt)"

    override fun fromJson(reader: JsonReader): OfficeInfoNt {
        reader.beginObject()
        var address: String? = null
        var coordinates: String? = null
        var icon: ImageNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An address key whose value is JSON null fails here with unexpectedNull, while an
                // address key that never appears fails later with missingProperty.
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                1 -> coordinates = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfficeInfoNt(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                coordinates = coordinates,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value: OfficeInfoNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("coordinates")
        // A null coordinates is written as JSON null, and whether the key itself appears then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.coordinates)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
