/*
 * Reads and writes ImageCSI JSON. Fields are collected in any order into nullable locals, unknown
 * keys are skipped, and the object is built after endObject. A single String adapter, fetched once
 * from Moshi, handles all three fields.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ImageCSIJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageCSI>() {
  /**
   * Positions 0 to 2 match the when branches in fromJson below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): ImageCSI {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any field throws unexpectedNull at once, while an absent field throws
        // missingProperty only once the whole object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
      }
    }
    reader.endObject()
    return ImageCSI(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageCSI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity of 30 equals the length of "GeneratedJsonAdapter(ImageCSI)".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ImageCSI").append(')') }
}
