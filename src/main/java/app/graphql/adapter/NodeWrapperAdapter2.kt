/*
 * Reads and writes one Project3dTourQuery.Edge, whose only content is an optional node object.
 */
package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Edge of Project3dTourQuery that holds only node, which is passed to GarvoliaSetAdapter for both
 * reading and writing.
 */
internal object NodeWrapperAdapter2 : Adapter<Project3dTourQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Project3dTourQuery.Edge {
    // node is the only slot and nothing is required, so an edge with no node key, or with node set
    // to null, still builds an Edge whose node is null.
    var node: Project3dTourQuery.Node? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = GarvoliaSetAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Project3dTourQuery.Edge(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Project3dTourQuery.Edge
  ) {
    // The node key is always written, as JSON null when value.node is null.
    writer.name("node")
    GarvoliaSetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}
