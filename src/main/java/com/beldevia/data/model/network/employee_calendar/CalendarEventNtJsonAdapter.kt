/*
 * Reads and writes CalendarEventNt as a JSON object with five string fields and two integer times,
 * mapping snake_case keys such as entity_id to the camelCase properties. fromJson collects each
 * known key into a nullable local and skips unknown keys. After the closing brace it builds the
 * event, throwing if any key was absent. toJson writes all seven keys in a fixed order. Both
 * directions share one string adapter and one int adapter, obtained from Moshi at construction.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalendarEventNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CalendarEventNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entity_id", "entity_type", "slot",
      "slot_executor", "time_start", "time_end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * time_start and time_end are read as Int, so a number outside the Int range or with a
   * fractional part makes fromJson fail rather than truncate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timeStart")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CalendarEventNt").append(')') }

  override fun fromJson(reader: JsonReader): CalendarEventNt {
      reader.beginObject()
      var id: String? = null
      var entityId: String? = null
      var entityType: String? = null
      var slot: String? = null
      var slotExecutor: String? = null
      var timeStart: Int? = null
      var timeEnd: Int? = null
      // If a key appears twice, the later value overwrites the earlier one, since each branch
      // simply reassigns its local.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A key that is present with a JSON null value is rejected here through unexpectedNull.
          // This is separate from the missingProperty error raised later for a key that never
          // appeared.
          0 -> id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> entityId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entityId", "entity_id", reader)
          2 -> entityType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entityType", "entity_type", reader)
          3 -> slot = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("slot", "slot", reader)
          4 -> slotExecutor = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("slotExecutor", "slot_executor", reader)
          5 -> timeStart = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timeStart", "time_start", reader)
          6 -> timeEnd = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timeEnd", "time_end", reader)
          -1 -> {
            // Unknown name: skip it together with its value.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // Each elvis throws for the first property still null, checked in constructor argument
      // order, so an object lacking both slot and time_end reports slot.
      return CalendarEventNt(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
          entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
          slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
          slotExecutor = slotExecutor ?: throw Util.missingProperty("slotExecutor", "slot_executor", reader),
          timeStart = timeStart ?: throw Util.missingProperty("timeStart", "time_start", reader),
          timeEnd = timeEnd ?: throw Util.missingProperty("timeEnd", "time_end", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value: CalendarEventNt?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("entity_id")
      stringAdapter.toJson(writer, value.entityId)
      writer.name("entity_type")
      stringAdapter.toJson(writer, value.entityType)
      writer.name("slot")
      stringAdapter.toJson(writer, value.slot)
      writer.name("slot_executor")
      stringAdapter.toJson(writer, value.slotExecutor)
      writer.name("time_start")
      intAdapter.toJson(writer, value.timeStart)
      writer.name("time_end")
      intAdapter.toJson(writer, value.timeEnd)
      writer.endObject()
    }
}
