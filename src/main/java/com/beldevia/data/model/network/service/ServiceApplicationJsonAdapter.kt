/*
 * Maps ServiceApplication to and from a JSON object with Moshi, translating the keys premise_id
 * and calendar_event_id to the properties premiseId and calendarEvent. fromJson reads keys in any
 * order into local variables and decodes the elements array through the list adapter for
 * ServiceApplicationElement. Only then does it build the object, so missing required fields are
 * detected after the closing brace. toJson writes id, premise_id, elements and calendar_event_id
 * in that order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [ServiceApplication].
 */
class ServiceApplicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceApplication>() {

  /**
   * The positions 0 to 3 in this list are the values the when branches in fromJson match on.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "premise_id", "elements", "calendar_event_id")
  /**
   * One String adapter serves both id and premise_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val listOfServiceApplicationElementAdapter: JsonAdapter<List<ServiceApplicationElement>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ServiceApplicationElement::class.java),
    emptySet(), "elements")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "calendarEvent")

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(ServiceApplication)": 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ServiceApplication").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceApplication {
    var id: String? = null
    var premiseId: String? = null
    var elements: List<ServiceApplicationElement>? = null
    var calendarEvent: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Errors name both the Kotlin property and the JSON key, here premiseId and premise_id, so
        // a message points at either side.
        1 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
            "premise_id", reader)
        // A null elements value is rejected, but an empty array passes and gives an empty list.
        2 -> elements = listOfServiceApplicationElementAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("elements", "elements", reader)
        3 -> calendarEvent = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id, premiseId and elements are required, and calendarEvent stays null when absent. For
    // example, {"id":"1","premise_id":"2","elements":[]} builds an application with no elements
    // and no calendar event.
    return ServiceApplication(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        calendarEvent = calendarEvent
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceApplication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("elements")
    listOfServiceApplicationElementAdapter.toJson(writer, value_.elements)
    writer.name("calendar_event_id")
    nullableStringAdapter.toJson(writer, value_.calendarEvent)
    writer.endObject()
  }
}
