/*
 * Converts TimeSlotsRequestNt to and from a JSON object with six required keys. Three adapters
 * from Moshi do the per-value work: one for AssignmentTypeNt, one string adapter shared by
 * building and the three ticket fields, and one Int adapter for work_time. fromJson reads the keys
 * in any order into nullable locals and builds the object after endObject. toJson writes the six
 * keys in the same order as the options list.
 */
package com.beldevia.data.model.network.employee_calendar

import com.beldevia.data.model.network.service.AssignmentTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeSlotsRequestNtJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotsRequestNt>() {
  /**
   * selectName returns the position of a matched key in this list, 0 for assignment_type through 5
   * for work_time, and the when branches switch on that number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignment_type", "building",
      "ticket_department", "ticket_kind", "ticket_type", "work_time")

  /**
   * How AssignmentTypeNt is encoded is left to whatever adapter Moshi supplies for that type.
   */
  private val assignmentTypeNtAdapter: JsonAdapter<AssignmentTypeNt> =
      moshi.adapter(AssignmentTypeNt::class.java, emptySet(), "assignmentType")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "building")

  /**
   * A work_time outside the Int range, such as 3000000000, which is above 2147483647, makes
   * reading fail rather than wrap around.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "workTime")

  override fun fromJson(reader: JsonReader): TimeSlotsRequestNt {
    var assignmentType: AssignmentTypeNt? = null
    var building: kotlin.String? = null
    var ticketDepartment: kotlin.String? = null
    var ticketKind: kotlin.String? = null
    var ticketTypeId: kotlin.String? = null
    var workTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assignmentType = assignmentTypeNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assignmentType", "assignment_type", reader)
        1 -> building = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("building",
            "building", reader)
        2 -> ticketDepartment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketDepartment",
            "ticket_department", reader)

        3 -> ticketKind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketKind",
            "ticket_kind", reader)
        // The JSON key ticket_type fills the property ticketTypeId, and error messages name both.
        4 -> ticketTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketTypeId",
            "ticket_type", reader)
        5 -> workTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workTime",
            "work_time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in declaration order. If several keys are missing, the error names the
    // first one, for example assignmentType before building.
    return TimeSlotsRequestNt(
        assignmentType = assignmentType ?: throw Util.missingProperty("assignmentType",
            "assignment_type", reader),
        building = building ?: throw Util.missingProperty("building", "building", reader),
        ticketDepartment = ticketDepartment ?: throw Util.missingProperty("ticketDepartment",
            "ticket_department", reader),
        ticketKind = ticketKind ?: throw Util.missingProperty("ticketKind", "ticket_kind", reader),
        ticketTypeId = ticketTypeId ?: throw Util.missingProperty("ticketTypeId", "ticket_type",
            reader),
        workTime = workTime ?: throw Util.missingProperty("workTime", "work_time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TimeSlotsRequestNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignment_type")
    assignmentTypeNtAdapter.toJson(writer, value.assignmentType)
    writer.name("building")
    stringAdapter.toJson(writer, value.building)
    writer.name("ticket_department")
    stringAdapter.toJson(writer, value.ticketDepartment)
    writer.name("ticket_kind")
    stringAdapter.toJson(writer, value.ticketKind)
    writer.name("ticket_type")
    stringAdapter.toJson(writer, value.ticketTypeId)
    writer.name("work_time")
    intAdapter.toJson(writer, value.workTime)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TimeSlotsRequestNt").append(')') }
}
