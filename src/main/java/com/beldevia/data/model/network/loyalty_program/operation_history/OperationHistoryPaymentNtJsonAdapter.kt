/*
 * Converts the JSON object of a loyalty payment history entry to and from
 * OperationHistoryPaymentNt, using one delegate adapter per field type that Moshi supplies at
 * construction. Reading collects each field into a nullable local and builds the model only after
 * the object closes, so key order in the JSON does not matter. The nested premise object goes to
 * its own adapter, and status is translated through the @Json names of OperationStatusNt.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OperationHistoryPaymentNtJsonAdapter(moshi: Moshi) : JsonAdapter<OperationHistoryPaymentNt>() {
    /**
     * Each name's position here is the branch number in the when of fromJson, so adding or
     * reordering a name requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "amount", "status", "premise")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "date")
    /**
     * Amount is held as a Float, so large or very precise numbers are narrowed; for example,
     * 123456789 is stored as 123456792.0.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "amount")
    private val operationStatusNtAdapter: JsonAdapter<OperationStatusNt> = moshi.adapter(OperationStatusNt::class.java, emptySet(), "status")
    /**
     * This is the only nullable field: an explicit JSON null and an absent premise key both leave
     * premise null rather than failing.
     */
    private val nullableOperationHistoryPremiseNtAdapter: JsonAdapter<OperationHistoryPremiseNt?> = moshi.adapter(OperationHistoryPremiseNt::class.java, emptySet(), "premise")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): OperationHistoryPaymentNt {
        var id: String? = null
        var date: Long? = null
        var amount: Float? = null
        var status: OperationStatusNt? = null
        var premise: OperationHistoryPremiseNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, hence skipName
            // before skipValue; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A required field throws here on an explicit null and below when it is absent, so
                // the two failures carry different messages.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> status = operationStatusNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> premise = nullableOperationHistoryPremiseNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OperationHistoryPaymentNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            premise = premise,
        )
    }

    /**
     * Writes all five keys in a fixed order, whatever order they were read in; a null premise is
     * written as a null value, which the writer may drop depending on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OperationHistoryPaymentNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("status")
        operationStatusNtAdapter.toJson(writer, value_.status)
        writer.name("premise")
        nullableOperationHistoryPremiseNtAdapter.toJson(writer, value_.premise)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"OperationHistoryPaymentNt"})"
    }
}
