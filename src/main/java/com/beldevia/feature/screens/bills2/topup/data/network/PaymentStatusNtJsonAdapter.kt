/*
 * Reads and writes PaymentStatusNt as a JSON object with one required status key, passing the enum
 * text to an adapter from Moshi. fromJson skips other keys and throws if status is null or absent,
 * while toJson writes just that key.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentStatusNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentStatusNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val paymentStatusTypeNtAdapter: JsonAdapter<PaymentStatusTypeNt> =
        moshi.adapter(PaymentStatusTypeNt::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PaymentStatusNt {
        reader.beginObject()

        var status: PaymentStatusTypeNt? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = paymentStatusTypeNtAdapter.fromJson(reader)
                    // An explicit null fails here, so {"status":null} never reaches the
                    // missing-property check.
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This covers objects without the key, such as {} or one holding only unknown keys.
        if (status == null) throw Util.missingProperty("status", "status", reader)

        return PaymentStatusNt(status)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentStatusNt?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        paymentStatusTypeNtAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 37 equals the length of "GeneratedJsonAdapter(PaymentStatusNt)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentStatusNt").append(')')
    }
}
