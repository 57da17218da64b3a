/*
 * Converts the RecordingCreateNt network model to and from a JSON object with Moshi, mapping
 * snake_case keys such as calendar_event_element and ticket_id onto its eight properties. The
 * constructor gets one child adapter for each distinct value type from the given Moshi instance,
 * and fromJson and toJson hand each key's value to those adapters. Keys may arrive in any order
 * and unknown keys are skipped. Each of the eight keys must still be present and non-null, or
 * reading throws an exception built by Util.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.util.Date

public class RecordingCreateNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecordingCreateNt>() {
  /**
   * The order of these keys fixes the indexes that selectName returns in fromJson, 0 for
   * calendar_event_element through 7 for premise, so adding or reordering a name means renumbering
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calendar_event_element",
      "appeals_status", "date_time", "message", "title", "ticket_id", "office", "premise")

  /**
   * One String adapter serves all five text properties; the property name passed is only a label
   * for Moshi's error reporting and does not bind the adapter to calendarEvent.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "calendarEvent")

  /**
   * Asking for Date with the LongDate qualifier makes Moshi return the adapter registered for that
   * annotation rather than a plain Date adapter, and moshi.adapter throws at construction if none
   * is registered.
   */
  private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      setOf(LongDate()),
      "dateTime")

  private val officeInfoNtAdapter: JsonAdapter<OfficeInfoNt> = moshi.adapter(OfficeInfoNt::class.java,
      emptySet(), "office")

  private val nortaViaNtAdapter: JsonAdapter<NortaViaNt> = moshi.adapter(NortaViaNt::class.java,
      emptySet(), "premise")

  /**
   * Capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17
   * for "RecordingCreateNt" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecordingCreateNt").append(')') }

  /**
   * Collects each key into a local var, so a repeated key keeps its last value, and builds the
   * model only after endObject.
   */
  public override fun fromJson(reader: JsonReader): RecordingCreateNt {
    var calendarEvent: String? = null
    var appealStatus: String? = null
    var dateTime: Date? = null
    var message: String? = null
    var title: String? = null
    var ticketId: String? = null
    var office: OfficeInfoNt? = null
    var premise: NortaViaNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here as soon as it is read, and the error names both
        // the Kotlin property and the JSON key; an absent key is caught later, when the model is
        // built.
        0 -> calendarEvent = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("calendarEvent", "calendar_event_element", reader)
        1 -> appealStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("appealStatus", "appeals_status", reader)
        2 -> dateTime = dateAtLongDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateTime", "date_time", reader)
        3 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        4 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        5 -> ticketId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketId", "ticket_id", reader)
        6 -> office = officeInfoNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("office", "office", reader)
        7 -> premise = nortaViaNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("premise", "premise", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue consumes its whole value, including
          // nested objects or arrays, which leaves the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its var null, which triggers missingProperty; for example, an
    // object without premise fails here even though the other seven keys were read.
    return RecordingCreateNt(
        calendarEvent = calendarEvent ?: throw Util.missingProperty("calendarEvent",
            "calendar_event_element", reader),
        appealStatus = appealStatus ?: throw Util.missingProperty("appealStatus",
            "appeals_status", reader),
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "date_time", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        office = office ?: throw Util.missingProperty("office", "office", reader),
        premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
    )
  }

  /**
   * Writes all eight keys in the same order as options, with no per-property null checks, since
   * every property goes straight to a non-null adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: RecordingCreateNt?): Unit {
    // A null model is refused rather than written as JSON null, so a caller that needs null output
    // must use this adapter's nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calendar_event_element")
    stringAdapter.toJson(writer, value_.calendarEvent)
    writer.name("appeals_status")
    stringAdapter.toJson(writer, value_.appealStatus)
    writer.name("date_time")
    dateAtLongDateAdapter.toJson(writer, value_.dateTime)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("ticket_id")
    stringAdapter.toJson(writer, value_.ticketId)
    writer.name("office")
    officeInfoNtAdapter.toJson(writer, value_.office)
    writer.name("premise")
    nortaViaNtAdapter.toJson(writer, value_.premise)
    writer.endObject()
  }
}
