/*
 * Converts OperationHistoryAccrualNt to and from a JSON object with the keys date, amount and
 * status, using the adapters Moshi supplies for each field type. fromJson reads the keys in any
 * order into nullable locals and builds the object only after the whole JSON object is consumed.
 * toJson writes the three keys in a fixed order. Both directions reject null for these non-null
 * fields.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperationHistoryAccrualNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OperationHistoryAccrualNt>() {
  /**
   * selectName returns the index of a matching key in this list, so the branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "amount", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The capacity of 47 is the exact length of the text: 21 for the prefix, 25 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OperationHistoryAccrualNt").append(')') }

  /**
   * A repeated key overwrites the earlier value. An explicit null throws at once through
   * unexpectedNull, while a key that never appears throws after endObject through missingProperty.
   */
  override fun fromJson(reader: JsonReader): OperationHistoryAccrualNt {
    var date: Long? = null
    var amount: Float? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OperationHistoryAccrualNt(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OperationHistoryAccrualNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
