/*
 * Reads and writes the PresetFilter object of LotPresetsQuery, which holds only an edges array of
 * nullable Edge values decoded by NodeWrapperAdapter3 inside obj(). It has the same shape as the
 * other edges adapters and differs only in the query types and the element adapter.
 */
package app.graphql.adapter

import app.graphql.queries.LotPresetsQuery.Edge
import app.graphql.queries.LotPresetsQuery.PresetFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MenuEdgesAdapter : Adapter<PresetFilter> {
  private val FIELD_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresetFilter {
    var edges: List<Edge?>? = null
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> edges =
            NodeWrapperAdapter3.obj().nullable().list().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without an edges key fails here with NullPointerException, while an empty array
    // yields PresetFilter with an empty list.
    return PresetFilter(
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresetFilter,
  ) {
    // The list is written in its current order, and null elements are emitted as JSON nulls by the
    // nullable() wrapper.
    writer.name("edges")
    NodeWrapperAdapter3.obj().nullable().list().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
