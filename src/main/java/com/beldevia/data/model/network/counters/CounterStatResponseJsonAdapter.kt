/*
 * Maps CounterStatResponse to and from a JSON object keyed T1 and T2. Writing follows the fixed
 * key order T1, then T2. Reading accepts either order and skips other keys. T1 is required, while
 * T2 may be null or absent.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CounterStatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CounterStatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("T1", "T2")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "tariff1")

  /**
   * The boxed Float class lets T2 carry null, unlike the adapter used for T1.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "tariff2")

  public override fun toJson(writer: JsonWriter, value_: CounterStatResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("T1")
    floatAdapter.toJson(writer, value_.tariff1)
    writer.name("T2")
    nullableFloatAdapter.toJson(writer, value_.tariff2)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CounterStatResponse {
    var tariff1: Float? = null
    var tariff2: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"T1": null} fails here, while {} gets through the loop and fails at the
        // missing-property check below.
        0 -> tariff1 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariff1", "T1",
            reader)
        1 -> tariff2 = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // tariff2 is passed through as read, so an absent T2 and "T2": null both give null.
    return CounterStatResponse(
        tariff1 = tariff1 ?: throw Util.missingProperty("tariff1", "T1", reader),
        tariff2 = tariff2
    )
  }

  /**
   * 41 equals the 21-character prefix plus 19 for the type name plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CounterStatResponse").append(')')
  }
}
