/*
 * Converts AcceptanceChecklistItemNt to and from a JSON object with three string keys. A single
 * string adapter from Moshi serves all three fields, because each one is a required String.
 * fromJson stores each recognized value, skips unknown keys and creates the item only after the
 * object closes. toJson writes id, name and description in that order.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceChecklistItemNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptanceChecklistItemNt>() {
    /**
     * selectName returns 0 for id, 1 for name, 2 for description and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 47 is 21 for the prefix, plus 25 for the class name, plus 1 for the paren.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("AcceptanceChecklistItemNt").append(')') }

    override fun fromJson(reader: JsonReader): AcceptanceChecklistItemNt {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    // A JSON null for any of the three keys throws right away instead of waiting
                    // for the object to end.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b"} reaches this point with description still null, so it
        // fails with missingProperty.
        return AcceptanceChecklistItemNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceChecklistItemNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
