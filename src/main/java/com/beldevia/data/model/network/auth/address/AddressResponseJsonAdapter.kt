/*
 * Converts an AddressResponse to and from a JSON object whose keys "full" and "short" hold
 * fullName and shortName. Writing emits both keys in that order. Reading takes them in any order,
 * skips unknown keys, and builds the object only after the closing brace, so both keys must have
 * appeared with non-null strings.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("full", "short")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  public override fun toJson(writer: JsonWriter, value: AddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("short")
    stringAdapter.toJson(writer, value.shortName)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AddressResponse {
    var fullName: String? = null
    var shortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "full", 1 for "short", or -1 for any other key, following the
      // order given to options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
             fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "full", reader)
        }
        1 -> {
             shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "short", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, naming both the property and its JSON key; a JSON
    // null was already rejected inside the loop.
    return AddressResponse(
        fullName = fullName ?: throw Util.missingProperty("fullName", "full", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "short", reader)
    )
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
  }
}
