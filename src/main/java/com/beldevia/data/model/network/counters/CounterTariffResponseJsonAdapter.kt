/*
 * Reads and writes CounterTariffResponse JSON with Moshi. It uses one string adapter for name and
 * one float adapter shared by value and difference. fromJson keeps each known key in a nullable
 * local and skips unknown keys together with their values. It builds the object after endObject
 * and throws when any of the three fields is absent or null. toJson writes name, value and
 * difference in that order.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CounterTariffResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CounterTariffResponse>() {
  /**
   * The order must match the when branches below: index 0 is name, 1 is value and 2 is difference.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "difference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "value")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CounterTariffResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CounterTariffResponse {
    var name: String? = null
    var value_: Float? = null
    var difference: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"name":"Day","value":1.5,"difference":0.2,"note":"x"} fills all three locals
      // and skips note, which gives CounterTariffResponse("Day", 1.5f, 0.2f).
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        2 -> {
          difference = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("difference", "difference", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null and a missing key fail at different points: a null throws inside the loop as
    // soon as it is read, while an absent key throws only here.
    return CounterTariffResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        difference = difference ?: throw Util.missingProperty("difference", "difference", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CounterTariffResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.name("difference")
    floatAdapter.toJson(writer, value_.difference)
    writer.endObject()
  }
}
