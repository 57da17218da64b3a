/*
 * Maps the JSON object of a loyalty operation to OperationNt and back, with the JSON keys
 * payment_type and payment_status standing for the properties operationType and operationStatus.
 * fromJson fills nullable locals in any key order and checks them only after endObject, so a
 * missing required key is reported once the whole object is read. One String adapter serves both
 * id and entity, and the two enum adapters translate values through the enums' @Json names.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OperationNtJsonAdapter(moshi: Moshi) : JsonAdapter<OperationNt>() {
    /**
     * Lists JSON names, not Kotlin property names, and each position is the branch number used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entity", "date", "amount", "payment_type", "payment_status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "date")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "amount")
    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> = moshi.adapter(OperationTypeNt::class.java, emptySet(), "operationType")
    /**
     * A JSON null or a missing payment_status yields null, but a string not named in
     * OperationStatusNt still fails inside the enum adapter.
     */
    private val nullableOperationStatusNtAdapter: JsonAdapter<OperationStatusNt?> = moshi.adapter(OperationStatusNt::class.java, emptySet(), "operationStatus")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): OperationNt {
        var id: String? = null
        var entity: String? = null
        var date: Long? = null
        var amount: Float? = null
        var operationType: OperationTypeNt? = null
        var operationStatus: OperationStatusNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity", reader)
                2 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                // The same Float narrowing applies here: an amount of 123456789 is stored as
                // 123456792.0.
                3 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // The error names both the property and its JSON key, so a null payment_type can
                // be traced under either name.
                4 -> operationType = operationTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType", "payment_type", reader)
                5 -> operationStatus = nullableOperationStatusNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OperationNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            operationType = operationType ?: throw Util.missingProperty("operationType", "payment_type", reader),
            operationStatus = operationStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OperationNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("entity")
        stringAdapter.toJson(writer, value_.entity)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        // Writes the JSON names rather than the property names, so the output reads back through
        // fromJson with the same keys.
        writer.name("payment_type")
        operationTypeNtAdapter.toJson(writer, value_.operationType)
        writer.name("payment_status")
        nullableOperationStatusNtAdapter.toJson(writer, value_.operationStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"OperationNt"})"
    }
}
