/*
 * Converts StatRatingNt to and from JSON with Moshi. It uses one String adapter for the title and
 * a List<StatValueNt> adapter built from a parameterized type. fromJson reads the object's keys in
 * any order and skips unknown ones. It rejects a JSON null with unexpectedNull and, after the
 * closing brace, a missing key with missingProperty. toJson writes both keys in a fixed order and
 * refuses a null value.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StatRatingNtJsonAdapter(moshi: Moshi) : JsonAdapter<StatRatingNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mean_rating_block_title",
      "ratings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "meanRatingTitle")

  /**
   * newParameterizedType keeps the element type, so Moshi resolves StatValueNt for each element
   * instead of treating the list as raw.
   */
  private val listOfStatValueNtAdapter: JsonAdapter<List<StatValueNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatValueNt::class.java),
      emptySet(), "ratings")

  override fun fromJson(reader: JsonReader): StatRatingNt {
    var meanRatingTitle: String? = null
    var ratings: List<StatValueNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meanRatingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meanRatingTitle", "mean_rating_block_title", reader)
        // An empty array yields an empty list and is accepted; only null fails.
        1 -> ratings = listOfStatValueNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratings", "ratings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatRatingNt(
        meanRatingTitle = meanRatingTitle ?: throw Util.missingProperty("meanRatingTitle", "mean_rating_block_title", reader),
        ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatRatingNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mean_rating_block_title")
    stringAdapter.toJson(writer, value_.meanRatingTitle)
    writer.name("ratings")
    listOfStatValueNtAdapter.toJson(writer, value_.ratings)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of GeneratedJsonAdapter(StatRatingNt), which is 21 plus 12
   * plus 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("StatRatingNt").append(')')
  }
}
