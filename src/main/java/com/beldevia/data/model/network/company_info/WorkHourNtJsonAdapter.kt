/*
 * Converts WorkHourNt to and from a JSON object whose keys name, start and end must all be present
 * as non-null strings. Reading walks the object's keys once and fills local slots, and builds the
 * object only after the closing brace. So a null value fails at once, while a missing key is
 * reported only after the whole object is consumed. Writing always emits all three keys in a fixed
 * order.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WorkHourNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkHourNt>() {
  /**
   * The position in this list is the number selectName returns below, so reordering it would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): WorkHourNt {
    var name: String? = null
    var start: String? = null
    var end: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their value, so an extra "id" entry is ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        2 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch above simply overwrites its
    // slot.
    return WorkHourNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkHourNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("end")
    stringAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WorkHourNt").append(')')
  }
}
