/*
 * Maps PaymentDescriptionRequestNt to and from JSON. The premise id uses a string adapter, while
 * the operation type and payment method go to whatever adapters Moshi supplies for OperationTypeNt
 * and PaymentTypeNt, so their form in the JSON is decided there. fromJson gathers the three values
 * in any key order and throws if one is null or absent. toJson writes premise_id, operation_type
 * and payment_method in that order.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentDescriptionRequestNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentDescriptionRequestNt>() {
  /**
   * The Kotlin property paymentType is matched by the JSON name payment_method, both here and in
   * toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "operation_type",
      "payment_method")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  /**
   * The last argument only labels this property in Moshi's adapter-lookup error messages.
   */
  private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
      moshi.adapter(OperationTypeNt::class.java, emptySet(), "operationType")

  private val paymentTypeNtAdapter: JsonAdapter<PaymentTypeNt> = moshi.adapter(PaymentTypeNt::class.java,
      emptySet(), "paymentType")

  /**
   * 49 is the exact length: 21 prefix characters, 27 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PaymentDescriptionRequestNt").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentDescriptionRequestNt {
    var premiseId: String? = null
    var operationType: OperationTypeNt? = null
    var paymentType: PaymentTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
            "premise_id", reader)
        1 -> operationType = operationTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "operationType", "operation_type", reader)
        2 -> paymentType = paymentTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentType", "payment_method", reader)
      }
    }
    reader.endObject()
    // A duplicate key overwrites the earlier read, so the last occurrence of each name is the one
    // used here.
    return PaymentDescriptionRequestNt(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        operationType = operationType ?: throw Util.missingProperty("operationType", "operation_type",
            reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_method", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentDescriptionRequestNt?) {
    if (value_ == null) {
      // A top-level null is rejected, so a caller that wants null output must use the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("operation_type")
    operationTypeNtAdapter.toJson(writer, value_.operationType)
    writer.name("payment_method")
    paymentTypeNtAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }
}
