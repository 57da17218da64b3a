/*
 * Converts AddressMiriTroNt to and from a JSON object using Moshi. Writing emits id, name, code
 * and image in a fixed order. Reading accepts keys in any order and holds each one in a local
 * nullable variable. It skips unknown keys and builds the object only after the closing brace.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressMiriTroNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressMiriTroNt>() {
  /**
   * selectName returns the position of a key in this list, so the branches 0 to 3 below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "code",
    "image",
  )

  /**
   * This adapter is shared by id, name and code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  /**
   * Capacity 42 is 21 for the prefix, 20 for "AddressMiriTroNt" and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AddressMiriTroNt").append(')')
    }

  override fun toJson(writer: JsonWriter, value: AddressMiriTroNt?) {
    // A null root is refused instead of being written as JSON null; wrapping this adapter with
    // nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddressMiriTroNt {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails at once, before the loop ends.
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
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw unexpectedNull("code", "code", reader)
          }
        }
        // image may be null. As with every key, a repeated name overwrites the earlier value, so
        // the last one wins.
        3 -> image = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are caught here. For example, {"id":"1","name":"A"} leaves code null
    // and throws missingProperty for code.
    return AddressMiriTroNt(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        image = image,
    )
  }
}
