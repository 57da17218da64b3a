/*
 * Converts between a JSON object and InvoiceServiceResponse through Moshi. fromJson matches each
 * key against options by index, decodes its value with the Int, String or Float adapter built in
 * the constructor, and creates the result only after the object is closed. toJson writes the same
 * three keys in a fixed order through the same adapters.
 */
package com.beldevia.data.model.network.invoice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceServiceResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<InvoiceServiceResponse>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "amount")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "amount")

  override fun fromJson(reader: JsonReader): InvoiceServiceResponse {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var amount: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field throws here. A repeated key overwrites the
        // earlier value, so the last occurrence wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
      }
    }
    reader.endObject()
    // Keys that never appeared are still null at this point and raise a missing-property error;
    // for example, {"id":1,"name":"a"} fails on amount.
    return InvoiceServiceResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: the 21-character prefix with its parenthesis, the
   * 22-letter class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InvoiceServiceResponse").append(')')
    }
}
