/*
 * Reads and writes ChecklistBlockNt as a JSON object holding three strings and a nested data
 * object. The data object goes to the ChecklistBlockDataNt adapter, so a block's problem items are
 * parsed in the same pass. fromJson gathers values while keys arrive in any order, ignores unknown
 * keys, and builds the block after endObject, throwing when a field is null or missing. toJson
 * writes id, title, message and data in that order.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class ChecklistBlockNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistBlockNt>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson. Reordering one without the other would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "message", "data")

    /**
     * Shared by id, title and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val checklistBlockDataNtAdapter: JsonAdapter<ChecklistBlockDataNt> =
        moshi.adapter(ChecklistBlockDataNt::class.java, emptySet(), "data")

    /**
     * 38 is a 21-character prefix plus the 16-character name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChecklistBlockNt").append(')')
    }

    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): ChecklistBlockNt? {
        var id: String? = null
        var title: String? = null
        var message: String? = null
        var data: ChecklistBlockDataNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If the nested data object or any of its items fails to parse, the exception passes
            // up from the branch for index 3 and the whole block fails.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                3 -> data = checklistBlockDataNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty string passes these checks; only null or absent values are rejected.
        return ChecklistBlockNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty(
                "message",
                "message",
                reader
            ),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistBlockNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        checklistBlockDataNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
