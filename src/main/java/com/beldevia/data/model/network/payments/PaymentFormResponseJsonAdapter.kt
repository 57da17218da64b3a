/*
 * Converts PaymentFormResponse to and from JSON for Moshi, built the same way as the detail
 * adapter. The options list fixes the branch indices, toJson writes orderId, paymentId and formUrl
 * in that order, and fromJson collects them into nullable locals. All three fields are required. A
 * JSON null fails inside the loop, and a missing name fails once the object has been closed.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentFormResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "paymentId",
            "formUrl")

    /**
     * This single String adapter serves both orderId and formUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "paymentId")

    /**
     * Capacity 41 is 21 prefix characters, 19 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentFormResponse").append(')') }

    override fun toJson(writer: JsonWriter, value_: PaymentFormResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("paymentId")
        intAdapter.toJson(writer, value_.paymentId)
        writer.name("formUrl")
        stringAdapter.toJson(writer, value_.formUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaymentFormResponse {
        var orderId: String? = null
        var paymentId: Int? = null
        var formUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of options, and -1 marks any name not listed, which
            // is skipped with its value.
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "orderId", reader)
                1 -> paymentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
                        "paymentId", reader)
                2 -> formUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formUrl",
                        "formUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"orderId":"a","paymentId":3} gets through the loop and then throws
        // missingProperty for formUrl.
        return PaymentFormResponse(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            formUrl = formUrl ?: throw Util.missingProperty("formUrl", "formUrl", reader)
        )
    }
}
