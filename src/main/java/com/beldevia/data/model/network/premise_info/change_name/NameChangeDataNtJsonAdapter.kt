/*
 * Converts NameChangeDataNt to and from a JSON object whose keys premise_id and custom_name both
 * hold required strings. fromJson accepts the keys in any order, stores each value in a local by
 * its options index and builds the object only after the closing brace. toJson writes the two keys
 * in a fixed order. One String adapter from the supplied Moshi instance serves both fields.
 */
package com.beldevia.data.model.network.premise_info.change_name

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NameChangeDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<NameChangeDataNt>() {

    /**
     * Order here sets the indices selectName returns: 0 is premise_id and 1 is custom_name,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "custom_name")

    private val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(),
        "premiseId")

    override fun fromJson(reader: JsonReader): NameChangeDataNt {
        var premiseId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is caught only after
                // endObject.
                0 -> premiseId = stringAdapter.fromJson(reader) as String? ?: throw
                        Util.unexpectedNull("premiseId", "premise_id", reader)
                1 -> name = stringAdapter.fromJson(reader) as String? ?: throw
                        Util.unexpectedNull("name", "custom_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload such as {"premise_id":"7"} is read without error up to here, then fails on
        // name with missingProperty.
        return NameChangeDataNt(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id",
                    reader),
            name = name ?: throw Util.missingProperty("name", "custom_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NameChangeDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.name("custom_name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NameChangeDataNt").append(')')
    }
}
