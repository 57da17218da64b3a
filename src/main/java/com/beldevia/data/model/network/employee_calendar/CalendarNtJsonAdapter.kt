/*
 * Converts CalendarNt to and from a JSON object with three required string keys: color, id and
 * name. One shared string adapter serves all three fields. fromJson reads the keys in any order
 * into local nullable variables and builds the object only after all three have been seen. toJson
 * writes the keys in a fixed order.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarNtJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarNt>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "id", "name")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "color")

  override fun fromJson(reader: JsonReader): CalendarNt {
    var color: kotlin.String? = null
    var id: kotlin.String? = null
    var name: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value. An explicit JSON null throws at
      // once, whereas an absent key is only caught after the loop.
      when (reader.selectName(options)) {
        0 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CalendarNt(
        color = color ?: throw Util.missingProperty("color", "color", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CalendarNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CalendarNt").append(')')
  }
}
