/*
 * Reads and writes AmountRangeNt as a JSON object with integer keys min and max. fromJson loops
 * over the keys, skips any it does not know, and requires both values to be present and non-null;
 * toJson writes min, then max.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AmountRangeNtJsonAdapter(moshi: Moshi) : JsonAdapter<AmountRangeNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * One Int adapter serves both min and max.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "min")

  /**
   * 35 is 21 for the prefix, 13 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AmountRangeNt").append(')') }

  public override fun fromJson(reader: JsonReader): AmountRangeNt {
    var min: Int? = null
    var max: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated min key overwrites the earlier value.
        0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"min":5} the loop ends with max null, so this throws instead of building a range;
    // nothing here compares min with max, so {"min":9,"max":1} is kept as is.
    return AmountRangeNt(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AmountRangeNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
