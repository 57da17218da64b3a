/*
 * Serializes CalendarEventRequestNt to and from a JSON object holding slot, entity_type, entity_id
 * and two times. It uses the same read-into-locals-then-construct flow as the other adapters here.
 * Unlike in CalendarEventNt, the times go through a Long adapter, so values beyond the Int range
 * are accepted in both directions.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalendarEventRequestNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CalendarEventRequestNt>() {
  /**
   * Position in this list is the index selectName returns, from slot at 0 through time_end at 4,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slot", "entity_type", "entity_id", "time_start",
      "time_end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slot")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStart")

  /**
   * 44 is the exact length produced: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CalendarEventRequestNt").append(')') }

  override fun fromJson(reader: JsonReader): CalendarEventRequestNt {
      reader.beginObject()
      var slot: String? = null
      var entityType: String? = null
      var entityId: String? = null
      var timeStart: Long? = null
      var timeEnd: Long? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> slot = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("slot", "slot", reader)
          1 -> entityType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entityType", "entity_type", reader)
          2 -> entityId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entityId", "entity_id", reader)
          3 -> timeStart = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timeStart", "time_start", reader)
          4 -> timeEnd = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timeEnd", "time_end", reader)
          -1 -> {
            // Unknown name: skip it together with its value.
            reader.skipName()
            // Skipping the value as well keeps the reader on the next name. skipName alone would
            // leave the reader on a value where the loop expects a name.
            reader.skipValue()
          }
        }
      }
      // Consumes the closing brace, which must follow the last name. The null checks run only
      // after it, so a missing key is reported once the whole object has been read.
      reader.endObject()

      return CalendarEventRequestNt(
          slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
          entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
          entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
          timeStart = timeStart ?: throw Util.missingProperty("timeStart", "time_start", reader),
          timeEnd = timeEnd ?: throw Util.missingProperty("timeEnd", "time_end", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value: CalendarEventRequestNt?) {
      // Null is rejected instead of being written as JSON null. Callers that need null output must
      // use the nullSafe wrapper named in the message.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("slot")
      stringAdapter.toJson(writer, value.slot)
      writer.name("entity_type")
      stringAdapter.toJson(writer, value.entityType)
      writer.name("entity_id")
      stringAdapter.toJson(writer, value.entityId)
      writer.name("time_start")
      longAdapter.toJson(writer, value.timeStart)
      writer.name("time_end")
      longAdapter.toJson(writer, value.timeEnd)
      writer.endObject()
    }
}
