/*
 * Reads and writes BuildingNumberNt as a JSON object. fromJson matches each key against a fixed
 * option table, keeps the values in locals, and builds the object after the closing brace. toJson
 * emits the same three keys in the same order.
 */
package com.beldevia.feature.screens.selection_building.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingNumberNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingNumberNt>() {
  /**
   * Order matters here: selectName returns a key's index in this table, so the branches 0, 1 and 2
   * below must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "list_group_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): BuildingNumberNt {
    var id: String? = null
    var number: String? = null
    var group: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a missing key leaves null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> number = nullableStringAdapter.fromJson(reader)
        2 -> group = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next name instead of reading the
          // value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuildingNumberNt(
        id = id,
        number = number,
        group = group
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuildingNumberNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("list_group_name")
    nullableStringAdapter.toJson(writer, value_.group)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length of the text: 21 characters of prefix, 16 of type name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BuildingNumberNt").append(')') }
}
