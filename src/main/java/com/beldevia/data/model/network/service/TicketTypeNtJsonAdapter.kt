/*
 * Converts TicketTypeNt to and from a JSON object with Moshi and maps work_time and
 * assignment_type to the camel-case properties. fromJson gathers values from keys in any order,
 * then requires id and assignment_type, while work_time may be absent or null. toJson writes the
 * three keys in a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketTypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<TicketTypeNt>() {
  /**
   * selectName returns the position in this list: id 0, work_time 1, assignment_type 2, which the
   * when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "work_time",
      "assignment_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "workTime")

  private val assignmentTypeNtAdapter: JsonAdapter<AssignmentTypeNt> =
      moshi.adapter(AssignmentTypeNt::class.java, emptySet(), "assignmentType")

  override fun fromJson(reader: JsonReader): TicketTypeNt {
    var id: String? = null
    var workTime: Int? = null
    var assignmentType: AssignmentTypeNt? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> workTime = nullableIntAdapter.fromJson(reader)
        // The error names both the property and the JSON key, so a failure reports assignment_type
        // as it appears in the payload.
        2 -> assignmentType = assignmentTypeNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assignmentType", "assignment_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys and their values, nested objects included, are consumed so the loop
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload with only id and assignment_type yields workTime null; a missing id or
    // assignment_type throws here.
    return TicketTypeNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        workTime = workTime,
        assignmentType = assignmentType ?: throw Util.missingProperty("assignmentType",
            "assignment_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketTypeNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("work_time")
    nullableIntAdapter.toJson(writer, value_.workTime)
    writer.name("assignment_type")
    assignmentTypeNtAdapter.toJson(writer, value_.assignmentType)
    writer.endObject()
  }

  /**
   * 34 is the length of "GeneratedJsonAdapter(TicketTypeNt)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TicketTypeNt").append(')')
  }
}
