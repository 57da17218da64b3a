/*
 * Converts AcceptanceRequestNt to and from a JSON object with the keys checklist_id, premise,
 * result and data. Each value goes through an adapter fetched once from the Moshi instance when
 * this adapter is built. fromJson collects fields into local nullable variables while keys arrive
 * in any order, and builds the object only after the closing brace, so both a JSON null and an
 * absent key end in an exception. toJson writes all four keys in a fixed order.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class AcceptanceRequestNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptanceRequestNt>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson: checklist_id is 0 and data is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("checklist_id", "premise", "result", "data")

    /**
     * One string adapter serves both checklistId and premiseId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "checklistId"
    )

    private val welbeTiaTypeNtAdapter: JsonAdapter<WelbeTiaTypeNt> =
        moshi.adapter(
            WelbeTiaTypeNt::class.java, emptySet(),
            "result"
        )

    private val listOfAcceptanceDataItemNtAdapter: JsonAdapter<List<AcceptanceDataItemNt>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            AcceptanceDataItemNt::class.java
        ), emptySet(), "data")

    /**
     * The capacity of 41 is the exact length: a 21-character prefix, the 19-character class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AcceptanceRequestNt").append(')')
    }

    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): AcceptanceRequestNt? {
        var checklistId: String? = null
        var premiseId: String? = null
        var result: WelbeTiaTypeNt? = null
        var data: List<AcceptanceDataItemNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. Extra fields
            // from the server never break parsing.
            when (reader.selectName(options)) {
                0 -> checklistId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checklistId", "checklist_id", reader)
                1 -> premiseId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("premiseId", "premise", reader)
                2 -> result = welbeTiaTypeNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                3 -> data = listOfAcceptanceDataItemNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"checklist_id":"a","premise":"b","result":"accept_with_remarks"} gets here
        // with data still null and throws missingProperty for data.
        return AcceptanceRequestNt(
            checklistId = checklistId
                ?: throw Util.missingProperty("checklistId", "checklist_id", reader),
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceRequestNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("checklist_id")
        stringAdapter.toJson(writer, value_.checklistId)
        writer.name("premise")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.name("result")
        welbeTiaTypeNtAdapter.toJson(writer, value_.result)
        writer.name("data")
        listOfAcceptanceDataItemNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
