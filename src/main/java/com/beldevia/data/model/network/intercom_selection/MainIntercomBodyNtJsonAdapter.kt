/*
 * Converts MainIntercomBodyNt to and from a JSON object with the keys intercom_id and premise_id,
 * using one String adapter for both. fromJson stores each value in a local, skips unknown keys,
 * and checks for missing keys only after the object ends. toJson writes both keys in a fixed
 * order.
 */
package com.beldevia.data.model.network.intercom_selection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MainIntercomBodyNtJsonAdapter(moshi: Moshi) : JsonAdapter<MainIntercomBodyNt>() {

    /**
     * The order here sets what selectName returns: 0 for intercom_id, 1 for premise_id and -1 for
     * any other key.
     */
    private val options = JsonReader.Options.of("intercom_id", "premise_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "intercomId")

    override fun fromJson(reader: JsonReader): MainIntercomBodyNt {
        var intercomId: String? = null
        var premiseId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails after the loop, so
                // each case gets its own error. A repeated key overwrites the earlier value.
                0 -> intercomId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intercomId", "intercom_id", reader)
                1 -> premiseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseId", "premise_id", reader)
                -1 -> {
                    // Skips the unknown key together with its whole value, even if that value is
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MainIntercomBodyNt(
            intercomId = intercomId ?: throw Util.missingProperty("intercomId", "intercom_id", reader),
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MainIntercomBodyNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intercom_id")
        stringAdapter.toJson(writer, value_.intercomId)
        writer.name("premise_id")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exactly the length of the text
     * GeneratedJsonAdapter(MainIntercomBodyNt).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MainIntercomBodyNt").append(')')
    }
}
