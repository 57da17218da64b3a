/*
 * Converts SmartDeviceTypeNt to and from a two-key JSON object, using one String adapter for both
 * name and title. fromJson accepts the keys in either order, ignores unknown keys, and throws if
 * either key is null or absent. toJson writes name and then title, and refuses a null value.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartDeviceTypeNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartDeviceTypeNt>() {
    /**
     * selectName returns 0 for name and 1 for title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(${"SmartDeviceTypeNt"})"

    override fun fromJson(reader: JsonReader): SmartDeviceTypeNt {
        var name: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                -1 -> {
                    // Unrecognized keys are consumed whole, so extra server fields never break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"title":"Lamp"}, the loop leaves name null, so missingProperty throws for
        // name before title is checked.
        return SmartDeviceTypeNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SmartDeviceTypeNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
