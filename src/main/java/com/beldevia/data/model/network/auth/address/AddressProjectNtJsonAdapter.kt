/*
 * Converts AddressProjectNt to and from a JSON object using Moshi, with id and name required and
 * order optional. Reading gathers keys in any order, skips unknown ones, and checks the required
 * keys after the object closes.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressProjectNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressProjectNt>() {
  /**
   * The indices 0 to 2 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "order",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Integer type makes JSON null read as null instead of failing, as a primitive int
   * would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddressProjectNt").append(')')
    }

  override fun toJson(writer: JsonWriter, value: AddressProjectNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("order")
    // With the writer's default serializeNulls off, a null order omits the "order" key.
    nullableIntAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddressProjectNt {
    var id: String? = null
    var name: String? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        // A non-integer number such as 1.5 makes this adapter throw.
        2 -> order = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"B","order":2} reaches this point with id null and throws
    // missingProperty for id.
    return AddressProjectNt(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        order = order,
    )
  }
}
