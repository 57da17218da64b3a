/*
 * Converts a TimeSlotsResponse to and from a JSON object with the keys "times" and "time_zone".
 * The values go through a list-of-Long adapter and a nullable String adapter, both obtained from
 * Moshi once in the constructor. fromJson reads the keys in any order and builds the response only
 * after the closing brace, while toJson writes both keys in a fixed order. The adapter keeps no
 * state between calls, so one instance can serve every read and write.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TimeSlotsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotsResponse>() {
  /**
   * The index of each name drives the when branches in fromJson: "times" is 0 and "time_zone" is
   * 1, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("times", "time_zone")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "times")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timeZone")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TimeSlotsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TimeSlotsResponse {
    var times: List<Long>? = null
    var timeZone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> times = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times",
            "times", reader)
        1 -> timeZone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "times" key throws a JsonDataException, but a missing "time_zone" leaves timeZone
    // null, just like an explicit JSON null does.
    return TimeSlotsResponse(
        times = times ?: throw Util.missingProperty("times", "times", reader),
        timeZone = timeZone
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TimeSlotsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("times")
    listOfLongAdapter.toJson(writer, value_.times)
    writer.name("time_zone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }
}
