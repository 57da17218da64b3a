/*
 * Reads and writes AllowedFileTypeNt as a JSON object with the keys extension and
 * allowed_mime_types, both of which are required. fromJson maps each key to an options index,
 * collects the values in nullable locals and builds the object after endObject. toJson writes both
 * keys in the same order through the same two delegates.
 */
package com.beldevia.data.model.network.files

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AllowedFileTypeNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllowedFileTypeNt>() {
  /**
   * Index 0 is extension and index 1 is allowed_mime_types, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extension",
      "allowed_mime_types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "extension")

  /**
   * A parameterized List<String> type is needed, because List::class.java alone loses the element
   * type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mimeTypes")

  override fun toString(): String = "GeneratedJsonAdapter(${"AllowedFileTypeNt"})"

  override fun fromJson(reader: JsonReader): AllowedFileTypeNt {
    reader.beginObject()

    var extension: String? = null
    var mimeTypes: List<String>? = null
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped, so extra fields in the payload are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          extension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extension", "extension",
              reader)
        }
        1 -> {
          // A JSON null list is an error, but an empty array [] is accepted as an empty list.
          mimeTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeTypes",
              "allowed_mime_types", reader)
        }
      }
    }
    reader.endObject()
    // Either key missing throws here, after the whole object has been read.
    return AllowedFileTypeNt(extension = extension ?: throw Util.missingProperty("extension", "extension",
        reader), mimeTypes = mimeTypes ?: throw Util.missingProperty("mimeTypes", "allowed_mime_types",
        reader))
  }

  override fun toJson(writer: JsonWriter, modes: AllowedFileTypeNt?) {
    // A null modes value throws instead of writing JSON null.
    if (modes == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extension")
    stringAdapter.toJson(writer, modes.extension)
    writer.name("allowed_mime_types")
    listOfStringAdapter.toJson(writer, modes.mimeTypes)
    writer.endObject()
  }
}
