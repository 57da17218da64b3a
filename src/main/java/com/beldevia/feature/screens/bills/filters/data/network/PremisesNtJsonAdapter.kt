/*
 * Reads and writes PremisesNt as a JSON object with the keys premise_id, name, icon and
 * custom_name. fromJson walks the object key by key and matches each key against a fixed options
 * table. It passes each value to a String or ImageNt adapter that it took from Moshi at
 * construction. It builds the result only after endObject, and toJson writes the same four keys in
 * a fixed order.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremisesNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremisesNt>() {
    /**
     * The order of these names sets the index that selectName returns, so the when branches below
     * depend on it; reordering them would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "name", "icon",
            "custom_name")

    /**
     * One String adapter serves premise_id, name and custom_name, since none of them carries a
     * qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "premiseId")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
            moshi.adapter(ImageNt::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): PremisesNt {
        reader.beginObject()
        var premiseId: String? = null
        var name: String? = null
        var icon: ImageNt? = null
        var customName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value wins. An explicit null fails at once,
                // while an absent key fails only at construction.
                0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId", "premise_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // icon is the only optional key here: both a JSON null and a missing key leave it
                // null.
                2 -> icon = nullableImageNtAdapter.fromJson(reader)
                3 -> customName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customName", "custom_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PremisesNt(
                premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon,
                customName = customName ?: throw Util.missingProperty("customName", "custom_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PremisesNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value.icon)
        writer.name("custom_name")
        stringAdapter.toJson(writer, value.customName)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals the label's length: 21 characters for the prefix, 10 for
     * PremisesNt and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PremisesNt").append(')')
    }
}
