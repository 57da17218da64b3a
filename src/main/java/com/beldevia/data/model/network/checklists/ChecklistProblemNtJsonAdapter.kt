/*
 * Reads and writes ChecklistProblemNt as a JSON object holding two required strings, id and name.
 * fromJson accepts the keys in any order and skips unknown ones. It throws right away on a null
 * value and after endObject on a missing key. toJson writes id and then name.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistProblemNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistProblemNt>() {
    /**
     * Index 0 from selectName is id and index 1 is name; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    override fun fromJson(reader: JsonReader): ChecklistProblemNt {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty string is accepted; only JSON null is rejected, with a repeated key
                // keeping its last value.
                0 -> id = this@ChecklistProblemNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this@ChecklistProblemNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"x"} passes the loop but throws here because name is absent.
        return ChecklistProblemNt( 
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistProblemNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this@ChecklistProblemNtJsonAdapter.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this@ChecklistProblemNtJsonAdapter.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 40 is 21 characters for "GeneratedJsonAdapter(" plus 18 for
     * "ChecklistProblemNt" plus 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChecklistProblemNt")
        append(')')
    }
}
