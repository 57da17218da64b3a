/*
 * Converts AddressDataNt to and from a JSON object with two required strings, "short" and "full".
 * fromJson loops over the keys, decodes matched ones with one shared String adapter and skips the
 * rest. It builds the result only once both keys have been seen. toJson emits both keys, always
 * "short" first, then "full".
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("short", "full")

  /**
   * Both fields share this adapter, even though it was created with the "short" name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "short")

  override fun fromJson(reader: JsonReader): AddressDataNt {
    var short: String? = null
    var full: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter: {"full":"x","short":"y"} selects 1 and then 0 and
      // still fills both fields.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          short = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("short", "short", reader)
        }
        1 -> {
          full = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("full", "full", reader)
        }
      }
    }
    reader.endObject()
    // A key that was present but null has already thrown inside the loop, so only absent keys fail
    // here.
    return AddressDataNt(
        short = short ?: throw Util.missingProperty("short", "short", reader),
        full = full ?: throw Util.missingProperty("full", "full", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressDataNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("short")
    stringAdapter.toJson(writer, value.short)
    writer.name("full")
    stringAdapter.toJson(writer, value.full)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddressDataNt").append(')')
  }
}
