/*
 * Maps CurrentProjectsQuery.FlatAreaRange, two optional doubles named min and max, to and from
 * JSON. Values are stored exactly as read, without relating one bound to the other.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentProjectsQuery

object RangeAdapter2 : Adapter<CurrentProjectsQuery.FlatAreaRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentProjectsQuery.FlatAreaRange {
    var min: Double? = null
    var max: Double? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both bounds use NullableDoubleAdapter, so a missing or null bound is simply null.
        0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentProjectsQuery.FlatAreaRange(
      min = min,
      max = max
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentProjectsQuery.FlatAreaRange) {
    writer.name("min")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
    writer.name("max")
    // Both names are always written, and null bounds appear as JSON null.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)
  }

  private val RESPONSE_NAMES: List<String> = listOf("min", "max")
}
