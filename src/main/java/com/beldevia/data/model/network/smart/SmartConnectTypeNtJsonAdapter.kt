/*
 * Reads and writes SmartConnectTypeNt as a JSON object with id, name and title. It uses an int
 * adapter for id and one shared String adapter for both texts. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the object only if all three keys were seen with
 * non-null values.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartConnectTypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartConnectTypeNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title")

    /**
     * Built for the primitive int type, so id is read and written as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SmartConnectTypeNt {
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for name or title throws at once, with an error naming the field and
                // the reader's path.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"n","title":"t"} passes the loop but throws here for the missing id;
        // with a repeated key, the last value read is kept.
        return SmartConnectTypeNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartConnectTypeNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // All three keys are always written, in the order id, name, title.
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartConnectTypeNt)"
    }
}
