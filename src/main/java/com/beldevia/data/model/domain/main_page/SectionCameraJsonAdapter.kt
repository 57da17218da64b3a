/*
 * Reads and writes SectionCamera as a JSON object with Moshi. fromJson fills five nullable locals
 * field by field and then builds the object, while toJson writes the same five keys in a fixed
 * order. Both paths reuse one Int adapter for id and one String adapter for the four text fields.
 */
package com.beldevia.data.model.domain.main_page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SectionCameraJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionCamera>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id and 4 is group.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "link", "photo",
      "group")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(SectionCamera)"

  override fun fromJson(reader: JsonReader): SectionCamera {
    var id: Int? = null
    var name: String? = null
    var link: String? = null
    var photo: String? = null
    var group: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once rather than leaving the local null.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        3 -> photo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo",
            "photo", reader)
        4 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
            "group", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the five are dropped, so extra fields in the payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws a missing-property error, and a duplicate key keeps the last value
    // read.
    return SectionCamera(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionCamera?) {
    if (value == null) {
      // Null values are refused here; writing null needs the nullSafe wrapper named in the
      // message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("link")
    stringAdapter.toJson(writer, value.link)

    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)

    writer.name("group")
    stringAdapter.toJson(writer, value.group)

    writer.endObject()
  }
}
