/*
 * Reads and writes the one-field payment id object, mapping the JSON number under payment_id to
 * PaymentIdNt.paymentId through Moshi's Int adapter.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentIdNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIdNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "paymentId")

  /**
   * 33 characters: 21 of prefix, 11 of the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentIdNt").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentIdNt {
    var paymentId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null payment_id throws immediately, and a repeated key keeps the last value read.
        0 -> paymentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "payment_id", reader)
      }
    }
    reader.endObject()
    // An object with no payment_id, such as {}, throws here, after the object has been fully
    // consumed.
    return PaymentIdNt(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentIdNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    intAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }
}
