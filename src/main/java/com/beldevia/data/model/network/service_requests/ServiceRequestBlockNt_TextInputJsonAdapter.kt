/*
 * Converts a ServiceRequestBlockNt.TextInput to and from a JSON object whose three keys, "id",
 * "title" and "value", are all strings. A single String adapter from Moshi reads and writes every
 * field. Keys may come in any order, and unknown keys are skipped. A null or absent key raises a
 * Moshi error that names the field.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceRequestBlockNt_TextInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.TextInput>() {
  /**
   * selectName maps "id" to 0, "title" to 1 and "value" to 2, and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity is 21 + 31 + 1 = 53 characters.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.TextInput").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.TextInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.TextInput {
    var id: String? = null
    var title: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // The error names the property "value__" and the JSON key "value", so messages for this
        // field show both spellings.
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before the object is returned, so the caller's reader is
    // left just after it.
    reader.endObject()
    return ServiceRequestBlockNt.TextInput(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }
}
