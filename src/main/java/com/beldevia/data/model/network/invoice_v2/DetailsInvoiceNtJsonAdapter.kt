/*
 * Maps a two-key JSON object to DetailsInvoiceNt and back with Moshi. fromJson fills name and
 * value_ from the matching keys and ignores all other keys. It throws if either key is absent or
 * null. toJson always writes name first, then value.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailsInvoiceNtJsonAdapter(moshi: Moshi) : JsonAdapter<DetailsInvoiceNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): DetailsInvoiceNt {
    reader.beginObject()
    var name: String? = null
    var value_: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Errors report the property as value__ against the JSON key value. A number given as a
        // string, such as "3.5", is also accepted by the reader's double parsing.
        1 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    return DetailsInvoiceNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
  }

  /**
   * Throws rather than writing JSON null, so a nullable DetailsInvoiceNt has to go through a
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: DetailsInvoiceNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 38 characters: the 21-character prefix, the 16-letter class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DetailsInvoiceNt").append(')')
    }
}
