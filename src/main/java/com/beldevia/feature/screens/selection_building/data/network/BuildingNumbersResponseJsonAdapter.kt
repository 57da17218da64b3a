/*
 * Parses and writes BuildingNumbersResponse. fromJson reads only the results key and ignores all
 * others. It hands that array to a list adapter, which parses each element as a BuildingNumberNt.
 */
package com.beldevia.feature.screens.selection_building.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuildingNumbersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuildingNumbersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The list type is built at runtime because erasure drops the element type of
   * List<BuildingNumberNt>.
   */
  private val nullableListOfBuildingNumberNtAdapter: JsonAdapter<List<BuildingNumberNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BuildingNumberNt::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): BuildingNumbersResponse {
    var results: List<BuildingNumberNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If results appears twice, the later array wins.
        0 -> results = nullableListOfBuildingNumberNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader ready for whatever follows the object.
    reader.endObject()
    return BuildingNumbersResponse(
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuildingNumbersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfBuildingNumberNtAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 45 equals 21 prefix characters, 23 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BuildingNumbersResponse").append(')') }
}
