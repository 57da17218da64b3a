/*
 * Converts CounterStatisticNt to and from JSON with Moshi. Reading walks the object key by key and
 * matches each key against a fixed name table. Each value is handed to the adapter for its type
 * and kept in a nullable local. The object is built only after endObject, so one absent or null
 * field fails the whole read. Writing sends all six fields through the same adapters, under fixed
 * key names and in a fixed order.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CounterStatisticNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CounterStatisticNt>() {
  /**
   * The positions here must line up with the when branches in fromJson; reordering the names
   * without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "unit", "text",
      "consumption", "consumption_rounded", "data")

  private val counterTypeCodeResponseAdapter: JsonAdapter<CounterTypeCodeResponse> =
      moshi.adapter(CounterTypeCodeResponse::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "consumption")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "consumptionRounded")

  /**
   * Map values are boxed Integers because a generic Map cannot hold primitives; each key of the
   * JSON object becomes a String key of the map.
   */
  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CounterStatisticNt").append(')')
    }

  override fun fromJson(reader: JsonReader): CounterStatisticNt {
    var type: CounterTypeCodeResponse? = null
    var unit: String? = null
    var text: String? = null
    var consumption: Float? = null
    var consumptionRounded: Int? = null
    var data_: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the table index of a known key or -1 for any other key. Keys may come in
      // any order, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          type = counterTypeCodeResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
              reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        3 -> {
          consumption = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption",
              "consumption", reader)
        }
        // This goes through the Int adapter, so a whole number such as 12 is accepted while 12.7
        // is rejected, not rounded.
        4 -> {
          consumptionRounded = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("consumptionRounded", "consumption_rounded", reader)
        }
        5 -> {
          data_ = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, so an extra key whose
          // value is a nested object or array is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here: an object lacking "data" has every other key parsed first and
    // then throws for data_, JSON name data.
    return CounterStatisticNt(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        consumption = consumption ?: throw Util.missingProperty("consumption", "consumption", reader),
        consumptionRounded = consumptionRounded ?:
            throw Util.missingProperty("consumptionRounded", "consumption_rounded", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CounterStatisticNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the one stringAdapter serves both unit and text.
    writer.beginObject()
    writer.name("type")
    counterTypeCodeResponseAdapter.toJson(writer, value_.type)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("consumption")
    floatAdapter.toJson(writer, value_.consumption)
    writer.name("consumption_rounded")
    intAdapter.toJson(writer, value_.consumptionRounded)
    writer.name("data")
    mapOfStringIntAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
