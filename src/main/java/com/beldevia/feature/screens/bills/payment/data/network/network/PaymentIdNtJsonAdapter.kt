/*
 * Reads and writes PaymentIdNt as a JSON object holding one required integer under payment_id, and
 * ignores any other keys when reading. fromJson collects the value during the key loop and checks
 * for its absence only after the object is closed, so an explicit null and a missing key raise
 * different errors.
 */
package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER for a network model [PaymentIdNt]
 * @see PaymentIdNt
 */
public class PaymentIdNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIdNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentId")

    /**
     * Capacity 33 is the exact length: 21 prefix characters, 11 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("PaymentIdNt").append(')') }

    override fun fromJson(reader: JsonReader): PaymentIdNt {
        var paymentId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName leaves the name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
                    "payment_id", reader)

                }
            }
        }
        reader.endObject()
        return PaymentIdNt(
                paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentIdNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        intAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }
}
