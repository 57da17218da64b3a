/*
 * Converts NortaViaNt values to and from a JSON object with the keys address, coordinates and
 * icon, using Moshi. fromJson reads the object in one pass. It matches each key by index against
 * options, keeps the values in locals, and builds the object only after endObject. toJson writes
 * the three keys in the same order every time. The three delegate adapters are looked up once at
 * construction and reused on every call. address must be present and non-null, while the other two
 * may be absent or null.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NortaViaNtJsonAdapter(moshi: Moshi) : JsonAdapter<NortaViaNt>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order: 0 is address, 1 is coordinates and 2 is icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "coordinates",
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "coordinates")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
            emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(NortaViaNt)"

    override fun fromJson(reader: JsonReader): NortaViaNt {
        reader.beginObject()
        var address: String? = null
        var coordinates: String? = null
        var icon: ImageNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                1 -> coordinates = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value drops an unknown key together with any
                    // nested value, so extra keys do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NortaViaNt(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                coordinates = coordinates,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value: NortaViaNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("coordinates")
        nullableStringAdapter.toJson(writer, value.coordinates)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
