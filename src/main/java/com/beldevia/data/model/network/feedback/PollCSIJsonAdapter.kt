/*
 * Converts PollCSI to and from a JSON object with one required string key, id. The string adapter
 * comes from the supplied Moshi instance once, at construction, and the options table maps each
 * key read to an index for fromJson.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PollCSIJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PollCSI>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "id")

  public override fun toJson(writer: JsonWriter, value: PollCSI?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PollCSI {
    var id: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated id overwrites the earlier one, so
    // {"id":"a","id":"b"} gives id b.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id is caught only here, after the whole object has been read.
    return PollCSI(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * The capacity 29 equals the built length: 21 for the prefix, 7 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PollCSI").append(')')
  }
}
