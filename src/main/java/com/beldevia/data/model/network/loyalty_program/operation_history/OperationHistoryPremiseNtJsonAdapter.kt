/*
 * Reads and writes the premise object of a payment history entry, which has two required strings,
 * id and address, both handled by the single String adapter. fromJson throws if either field is
 * missing or explicitly null, and toJson writes both keys in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OperationHistoryPremiseNtJsonAdapter(moshi: Moshi) : JsonAdapter<OperationHistoryPremiseNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): OperationHistoryPremiseNt {
        var id: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Validation runs only after endObject, so a missing field is reported once the whole
        // premise object has been consumed.
        return OperationHistoryPremiseNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
        )
    }

    /**
     * Rejects a null value, so a caller that may hold a null premise must write it through a
     * null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OperationHistoryPremiseNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"OperationHistoryPremiseNt"})"
    }
}
