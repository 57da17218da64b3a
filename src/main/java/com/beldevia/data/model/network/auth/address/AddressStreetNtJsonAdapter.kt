/*
 * Reads and writes AddressStreetNt as a JSON object with the keys "id", "name" and "short_name".
 * All three are required non-null strings. Reading takes them in any order, ignores unknown keys,
 * and throws if one is null or never appears. Writing emits all three in declaration order.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressStreetNtJsonAdapter(moshi: Moshi) : JsonAdapter<AddressStreetNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "short_name")

  /**
   * One String adapter serves all three fields, since they share a type and carry no qualifier
   * annotations (the empty set).
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toJson(writer: JsonWriter, value: AddressStreetNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("short_name")
    stringAdapter.toJson(writer, value.shortName)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AddressStreetNt {
    var id: String? = null
    var name: String? = null
    var shortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order given to options. A -1 means an unrecognised key, which
      // selectName does not consume, so skipName must run before skipValue.
      when (reader.selectName(options)) {
        0 -> {
             id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
             name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
             shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "short_name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressStreetNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader)
    )
  }

  /**
   * The capacity 37 is exactly the label's length: 21 characters of prefix, 15 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddressStreetNt").append(')')
  }
}
