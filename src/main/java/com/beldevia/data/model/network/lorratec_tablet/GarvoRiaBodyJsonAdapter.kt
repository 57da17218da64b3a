/*
 * Converts GarvoRiaBody to and from a JSON object with one key, premise, through a Moshi string
 * adapter obtained once at construction. fromJson skips every other key with its value, so
 * {"premise":"a","x":1} yields GarvoRiaBody("a"). A null premise throws unexpectedNull at once,
 * and an object without premise throws missingProperty after endObject. toJson refuses a null body
 * and writes exactly one key.
 */
package com.beldevia.data.model.network.lorratec_tablet

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GarvoRiaBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarvoRiaBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("premise")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premise")

  override fun fromJson(reader: JsonReader): GarvoRiaBody {
    var premise: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If premise appears twice, the last value wins.
        0 -> premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise", "premise",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GarvoRiaBody(
        premise = premise ?: throw Util.missingProperty("premise", "premise", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GarvoRiaBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise")
    stringAdapter.toJson(writer, value_.premise)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GarvoRiaBody").append(')')
    }
}
