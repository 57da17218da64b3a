/*
 * Reads and writes ResourceClientNt as JSON. fromJson scans the object's keys, skips unknown ones
 * and builds the value after endObject. The name must be present and non-null, while icon stays
 * null when it is absent or null.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceClientNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourceClientNt>() {
    /**
     * Index 0 is name and index 1 is icon, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
            moshi.adapter(ImageNt::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): ResourceClientNt {
        var name: String? = null
        var icon: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for name throws at once, unlike a missing name, which fails
                // only after the loop.
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // There is no null check here, so a JSON null and a missing icon both leave icon
                // null.
                1 -> icon = nullableImageNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ResourceClientNt(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceClientNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResourceClientNt)"
}
