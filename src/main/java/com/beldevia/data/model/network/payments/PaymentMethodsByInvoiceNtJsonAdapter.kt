/*
 * Converts PaymentMethodsByInvoiceNt to and from a JSON object keyed invoice_id and
 * available_payment_types. It uses an Int adapter and a List<String> adapter, each fetched from
 * Moshi once per instance. fromJson fills local variables as the keys arrive in any order and
 * skips unknown keys. It fails when either key is missing or decodes to null. toJson writes both
 * keys in a fixed order under the same names.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodsByInvoiceNtJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentMethodsByInvoiceNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invoice_id",
      "available_payment_types")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "invoiceId")

  /**
   * The list type is built with Types.newParameterizedType because a Kotlin class literal cannot
   * carry the String element type at runtime.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "methods")

  /**
   * 47 is the length of the result: 21 prefix characters, 25 in the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsByInvoiceNt").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentMethodsByInvoiceNt {
    var invoiceId: Int? = null
    var methods: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If invoice_id appears twice, the last value read is kept.
        0 -> invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
            "invoice_id", reader)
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
    return PaymentMethodsByInvoiceNt(
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        methods = methods ?: throw Util.missingProperty("methods", "available_payment_types", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsByInvoiceNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoice_id")
    intAdapter.toJson(writer, value_.invoiceId)
    writer.name("available_payment_types")
    listOfStringAdapter.toJson(writer, value_.methods)
    writer.endObject()
  }
}
