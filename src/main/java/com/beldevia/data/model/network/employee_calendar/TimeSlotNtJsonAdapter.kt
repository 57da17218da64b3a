/*
 * Converts TimeSlotNt to and from a JSON object with keys slot, time_start and time_end, all
 * required. A string adapter handles slot, and one Long adapter is shared by both time fields.
 * fromJson gathers values in any key order and builds the object after endObject. toJson writes
 * the three keys in a fixed order.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeSlotNtJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slot", "time_start", "time_end")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "slot")

  /**
   * The same adapter instance reads and writes both time_start and time_end. A number with a
   * fraction, or one beyond the Long range, makes reading fail.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStart")

  override fun fromJson(reader: JsonReader): TimeSlotNt {
    var slot: kotlin.String? = null
    var timeStart: Long? = null
    var timeEnd: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
            reader)
        // The error reports the Kotlin name timeStart alongside the JSON key time_start, so a
        // failure message names both.
        1 -> timeStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStart",
            "time_start", reader)
        2 -> timeEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeEnd",
            "time_end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only here: an object lacking time_end, for example, is read fully
    // and then throws.
    return TimeSlotNt(
        slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
        timeStart = timeStart ?: throw Util.missingProperty("timeStart", "time_start",
            reader),
        timeEnd = timeEnd ?: throw Util.missingProperty("timeEnd", "time_end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TimeSlotNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slot")
    stringAdapter.toJson(writer, value.slot)
    writer.name("time_start")
    longAdapter.toJson(writer, value.timeStart)
    writer.name("time_end")
    longAdapter.toJson(writer, value.timeEnd)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TimeSlotNt").append(')') }
}
