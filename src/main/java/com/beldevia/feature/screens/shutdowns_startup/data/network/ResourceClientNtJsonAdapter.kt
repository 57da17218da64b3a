/*
 * Converts between ResourceClientNt and a JSON object with "name" and "icon" keys, which fromJson
 * accepts in any order. "name" must be a non-null string, while "icon" goes to an ImageNt adapter
 * with no null check, so an absent icon leaves it null. Other keys are skipped, and a missing name
 * throws only after the whole object has been consumed. toJson always writes both keys, name
 * first.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class ResourceClientNtJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceClientNt>() {

    /**
     * selectName returns 0 for "name", 1 for "icon" and -1 for anything else, which matches the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(
            ImageNt::class.java,
            emptySet(),
            "icon",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ResourceClientNt {
        var name: String? = null
        var icon: ImageNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                // Nothing is thrown here: whatever the adapter returns for this value, null
                // included, is stored as the icon.
                1 -> icon =
                    nullableImageNtAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceClientNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceClientNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ResourceClientNt"})"
}
