/*
 * Reads and writes BuildingProjectNt as a JSON object with string keys id and name. fromJson
 * gathers both values into locals while scanning keys in any order and skips unknown keys. After
 * the object closes, it rejects the result if either value was never seen. toJson writes both keys
 * in a fixed order.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BuildingProjectNtJsonAdapter (
  moshi: Moshi
) : JsonAdapter<BuildingProjectNt>() {
  /**
   * selectName returns the index in this list, so 0 means id and 1 means name; reordering it would
   * swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name")

  /**
   * One String adapter serves both fields, since each is a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): BuildingProjectNt {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null for id fails at once, so it cannot be confused later with an absent key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          // We've encountered a name that isn't present in our JsonReader.Options; skip
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after the loop, so a key absent from the object is reported as missing; for example,
    // {"name":"A"} fails here on id.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return BuildingProjectNt(
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuildingProjectNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BuildingProjectNt)"
}
