/*
 * Converts ServiceApplicationProduct to and from a two-key JSON object, {"id": ..., "quantity":
 * ...}, using String and Int adapters taken from Moshi at construction. Both keys are required and
 * non-null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [ServiceApplicationProduct].
 */
class ServiceApplicationProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceApplicationProduct>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  /**
   * The Int adapter rejects numbers that are not whole or do not fit in an Int, so "quantity": 2.5
   * fails while 2 is accepted.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(ServiceApplicationProduct)": 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ServiceApplicationProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceApplicationProduct {
    var id: String? = null
    var quantity: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"id":"a"} without quantity fails here with missingProperty, while "quantity": null already
    // failed inside the loop with unexpectedNull.
    return ServiceApplicationProduct(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceApplicationProduct?) {
    // A null product throws instead of being written as JSON null. Non-null products are written
    // as id first, then quantity.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
