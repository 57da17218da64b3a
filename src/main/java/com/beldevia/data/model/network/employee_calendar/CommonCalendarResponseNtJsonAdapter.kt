/*
 * Reads and writes CommonCalendarResponseNt as a JSON object whose only known key is results. It
 * hands the array to a List<CalendarNt> adapter from Moshi, which uses the CalendarNt adapter for
 * each element. Unknown keys are skipped on read.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommonCalendarResponseNtJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCalendarResponseNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Types.newParameterizedType keeps the element type, so the adapter Moshi returns knows each
   * array item is a CalendarNt.
   */
  private val listOfCalendarNtAdapter: JsonAdapter<List<CalendarNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CalendarNt::class.java), emptySet(),
      "results")

  override fun fromJson(reader: JsonReader): CommonCalendarResponseNt {
    var results: List<CalendarNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfCalendarNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent results key throws here. An empty array is accepted and gives an empty list.
    return CommonCalendarResponseNt(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CommonCalendarResponseNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfCalendarNtAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CommonCalendarResponseNt").append(')') }
}
