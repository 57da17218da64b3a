/*
 * Converts AcceptanceTypesResponse to and from a JSON object whose one known key, "data", holds an
 * array. The array is handled by a List adapter that Moshi builds, and that adapter passes each
 * element to the AcceptanceTypeNt adapter. Unknown keys are skipped. A missing or null "data"
 * throws only after the whole object has been read.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AcceptanceTypesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptanceTypesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized List type makes Moshi return a collection adapter for AcceptanceTypeNt
     * elements. Because of this, any failure inside an element surfaces from this call.
     */
    private val listOfAcceptanceTypeNtAdapter: JsonAdapter<List<AcceptanceTypeNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AcceptanceTypeNt::class.java),
                emptySet(), "data")

    override fun fromJson(reader: JsonReader): AcceptanceTypesResponse {
        var data: List<AcceptanceTypeNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] is accepted and gives an empty list. Only a JSON null here
                // throws.
                0 -> data = listOfAcceptanceTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} passes the loop without error, then throws here because "data" was never
        // set.
        return AcceptanceTypesResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceTypesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAcceptanceTypeNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the length of the text built below.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AcceptanceTypesResponse").append(')')
    }
}
