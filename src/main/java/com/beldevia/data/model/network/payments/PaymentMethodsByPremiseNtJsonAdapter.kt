/*
 * Converts PaymentMethodsByPremiseNt to and from a JSON object keyed premise_id and
 * available_payment_types. It uses a String adapter and a List<String> adapter, each fetched from
 * Moshi once per instance. fromJson reads the keys in any order into local variables and skips
 * names that are not in the options table. It throws when either key is missing or decodes to
 * null. toJson writes the two keys in a fixed order, so fromJson can read its output back.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodsByPremiseNtJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentMethodsByPremiseNt>() {
  /**
   * The index of each name here is what selectName returns, and it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id",
      "available_payment_types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "premiseId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "methods")

  /**
   * 47 is the exact result length: 21 prefix characters, 25 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsByPremiseNt").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentMethodsByPremiseNt {
    var premiseId: String? = null
    var methods: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
            "premise_id", reader)
        // A repeated key overwrites the earlier value, so the last list read wins.
        1 -> methods = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods",
            "available_payment_types", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals are checked only after the whole object has been read, so the keys may come in
    // either order.
    return PaymentMethodsByPremiseNt(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        methods = methods ?: throw Util.missingProperty("methods", "available_payment_types", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsByPremiseNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("available_payment_types")
    listOfStringAdapter.toJson(writer, value_.methods)
    writer.endObject()
  }
}
