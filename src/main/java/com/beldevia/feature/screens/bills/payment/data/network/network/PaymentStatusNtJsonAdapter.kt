/*
 * Reads and writes PaymentStatusNt, a JSON object with one required status key whose string value
 * the enum adapter from Moshi turns into a PaymentStatusTypeNt constant. Unknown keys are skipped.
 * A null status throws during the loop, and a missing one throws after endObject.
 */
package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER for a network model [PaymentStatusNt]
 * @see PaymentStatusNt
 */
public class PaymentStatusNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val paymentStatusTypeNtAdapter: JsonAdapter<PaymentStatusTypeNt> =
    moshi.adapter(PaymentStatusTypeNt::class.java, emptySet(),"status")

    /**
     * Capacity 37 is the exact length: 21 prefix characters, 15 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("PaymentStatusNt").append(')') }

    override fun fromJson(reader: JsonReader): PaymentStatusNt {
        var status: PaymentStatusTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = paymentStatusTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)

                }
            }
        }
        reader.endObject()
        // For a body such as {"state":"paid"}, the loop skips the unknown key and missingProperty
        // is then thrown here.
        return PaymentStatusNt(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentStatusNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        paymentStatusTypeNtAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
