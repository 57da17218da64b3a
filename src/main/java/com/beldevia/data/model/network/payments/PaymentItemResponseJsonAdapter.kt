/*
 * Converts payment item JSON objects to and from PaymentItemResponse through Moshi, handing each
 * field to an adapter that is fetched once, when the adapter is built. fromJson walks the object's
 * keys in any order, matches each against the options table and keeps the decoded value in a local
 * variable. It then builds the response, and fails if a required key never appeared; only
 * payment_status may be absent or null. toJson writes all seven keys in a fixed order under the
 * same names that fromJson reads, so fromJson can read its output back.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItemResponse>() {
  /**
   * The key order here sets the index that selectName returns for each key, and the when branches
   * in fromJson depend on those indexes; adding a key in the middle shifts every later one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entity", "date", "amount",
      "type", "payment_type", "payment_status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val paymentEntityResponseAdapter: JsonAdapter<PaymentEntityResponse> =
      moshi.adapter(PaymentEntityResponse::class.java, emptySet(), "entity")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  private val paymentItemTypeResponseAdapter: JsonAdapter<PaymentItemTypeResponse> =
      moshi.adapter(PaymentItemTypeResponse::class.java, emptySet(), "type")

  private val operationTypeResponseAdapter: JsonAdapter<OperationTypeResponse> =
      moshi.adapter(OperationTypeResponse::class.java, emptySet(), "operationType")

  private val nullablePaymentStatusResponseAdapter: JsonAdapter<PaymentStatusResponse?> =
      moshi.adapter(PaymentStatusResponse::class.java, emptySet(), "status")

  /**
   * The capacity 41 is the exact length of the text: 21 characters of prefix, 19 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentItemResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentItemResponse {
    var id: Int? = null
    var entity: PaymentEntityResponse? = null
    var date: Long? = null
    var amount: Float? = null
    var type: PaymentItemTypeResponse? = null
    var operationType: OperationTypeResponse? = null
    var status: PaymentStatusResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys overwrite, so {"id": 5, "id": 7} yields id 7; a required field that decodes
      // to null throws at once, naming both the property and the JSON key.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> entity =
            paymentEntityResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity",
                "entity", reader)
        2 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        3 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        4 -> type = paymentItemTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        5 -> operationType = operationTypeResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("operationType", "payment_type", reader)
        // status has no null check, so an explicit null and a missing key both leave it null.
        6 -> status = nullablePaymentStatusResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so that the next loop pass starts at a
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null means its key never appeared, so construction fails with
    // a missing-property error instead of yielding a partial object.
    return PaymentItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        operationType = operationType ?: throw Util.missingProperty("operationType", "payment_type",
            reader),
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("entity")
    paymentEntityResponseAdapter.toJson(writer, value_.entity)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("type")
    paymentItemTypeResponseAdapter.toJson(writer, value_.type)
    // The operationType property goes under the key payment_type, the same key that fromJson maps
    // back to it.
    writer.name("payment_type")
    operationTypeResponseAdapter.toJson(writer, value_.operationType)
    writer.name("payment_status")
    nullablePaymentStatusResponseAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
