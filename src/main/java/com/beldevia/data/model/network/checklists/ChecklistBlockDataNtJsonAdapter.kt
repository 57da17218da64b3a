/*
 * Reads and writes ChecklistBlockDataNt as an object with one required items array. Each element
 * is handled by a List<ChecklistProblemNt> adapter obtained from Moshi. fromJson skips any other
 * key and throws if items is null or missing. An empty array is accepted and gives an empty list.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class ChecklistBlockDataNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistBlockDataNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi reads each array entry as a
     * ChecklistProblemNt.
     */
    private val listOfChecklistProblemNtAdapter: JsonAdapter<List<ChecklistProblemNt>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            ChecklistProblemNt::class.java
        ), emptySet(), "items")

    /**
     * 42 is a 21-character prefix plus the 20-character name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChecklistBlockDataNt").append(')')
    }

    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): ChecklistBlockDataNt? {
        var items: List<ChecklistProblemNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"items":null} throws here, while {} gets through the loop and then fails at
                // missingProperty below.
                0 -> items = listOfChecklistProblemNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistBlockDataNt(
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistBlockDataNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("items")
        listOfChecklistProblemNtAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
