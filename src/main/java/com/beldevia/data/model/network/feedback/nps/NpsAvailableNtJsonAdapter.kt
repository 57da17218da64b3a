/*
 * Converts NpsAvailableNt to and from a JSON object with the single boolean key is_available,
 * using a primitive boolean adapter taken from the supplied Moshi instance.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NpsAvailableNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NpsAvailableNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_available")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "isAvailable")

  public override fun toJson(writer: JsonWriter, value: NpsAvailableNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_available")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NpsAvailableNt {
    // This stays nullable so that a missing key can be told apart from false until the object
    // ends.
    var isAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isAvailable
          isAvailable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isAvailable", "is_available", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} fails here with a missing-property error, while {"is_available":null} has already failed
    // inside the loop.
    return NpsAvailableNt(
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable",
            "is_available", reader)
    )
  }

  /**
   * The capacity 36 is the built length: 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NpsAvailableNt").append(')')
  }
}
