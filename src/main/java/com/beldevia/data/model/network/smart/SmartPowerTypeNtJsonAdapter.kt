/*
 * Reads and writes SmartPowerTypeNt as a JSON object, using adapters taken once from Moshi at
 * construction. fromJson matches keys against a fixed option table and skips unknown ones. It
 * builds the object only after the closing brace, so an absent field is reported at that point.
 * toJson writes id, name and title in that order.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartPowerTypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartPowerTypeNt>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on it: 0 is id, 1 is name, 2 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Also used for title; the last argument is only the field label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SmartPowerTypeNt {
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, and a repeated key overwrites the
                // earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartPowerTypeNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartPowerTypeNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SmartPowerTypeNt").append(')')
    }
}
