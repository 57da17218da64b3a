/*
 * Maps KeyIssueServiceNt to and from JSON. fromJson matches each name against an eight-entry
 * option table whose index order drives the when branches, and it holds each value in a nullable
 * local. Once the object closes, it builds the model and throws for any required field that never
 * appeared. toJson writes all eight keys in the same fixed order and hands the nested objects to
 * adapters obtained from the shared Moshi instance.
 */
package com.beldevia.feature.screens.issuing_keys.data.network

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeyIssueServiceNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyIssueServiceNt>() {
  /**
   * The index order here must match the when branches in fromJson, because reordering the names
   * without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description",
      "calendar_event_element", "text", "title", "image", "office", "premise")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id"
  )

  /**
   * Because the type is nullable, an image that is JSON null or absent just leaves the property
   * null.
   */
  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(
    ImageNt::class.java,
    emptySet(), "image"
  )

  private val officeInfoNtAdapter: JsonAdapter<OfficeInfoNt> = moshi.adapter(
    OfficeInfoNt::class.java,
    emptySet(), "office"
  )

  private val nortaViaNtAdapter: JsonAdapter<NortaViaNt> = moshi.adapter(
    NortaViaNt::class.java,
    emptySet(), "premise"
  )

  override fun fromJson(reader: JsonReader): KeyIssueServiceNt {
    var id: String? = null
    var description: String? = null
    var calendarEventElement: String? = null
    var text: String? = null
    var title: String? = null
    var image: ImageNt? = null
    var office: OfficeInfoNt? = null
    var premise: NortaViaNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit null
      // in a required field fails at once and names both the property and its JSON key, for
      // example calendarEventElement and calendar_event_element.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
            "id", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("description", "description", reader)
        2 -> calendarEventElement = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("calendarEventElement", "calendar_event_element", reader)
        3 -> text = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("text", "text", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
            "title", reader)
        // There is no null check here because image is the one optional field.
        5 -> image = nullableImageNtAdapter.fromJson(reader)
        6 -> office = officeInfoNtAdapter.fromJson(reader) ?: throw
            unexpectedNull("office", "office", reader)
        7 -> premise = nortaViaNtAdapter.fromJson(reader) ?: throw
            unexpectedNull("premise", "premise", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected here rather than in the loop, since a key is known to be
    // absent only after the whole object has been read.
    return KeyIssueServiceNt(
        id = id ?: throw missingProperty("id", "id", reader),
        description = description ?: throw missingProperty("description",
        "description", reader),
        calendarEventElement = calendarEventElement ?: throw
            missingProperty("calendarEventElement", "calendar_event_element", reader),
        text = text ?: throw missingProperty("text", "text", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        image = image,
        office = office ?: throw missingProperty("office", "office", reader),
        premise = premise ?: throw missingProperty("premise", "premise", reader)
    )
  }

  /**
   * A null model is rejected outright, so callers that need null support must wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: KeyIssueServiceNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("calendar_event_element")
    stringAdapter.toJson(writer, value_.calendarEventElement)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.name("office")
    officeInfoNtAdapter.toJson(writer, value_.office)
    writer.name("premise")
    nortaViaNtAdapter.toJson(writer, value_.premise)
    writer.endObject()
  }

  /**
   * The capacity of 39 is 21 prefix characters, 17 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("KeyIssueServiceNt").append(')')
      }
}
