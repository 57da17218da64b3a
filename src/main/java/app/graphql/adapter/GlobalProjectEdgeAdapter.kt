/*
 * Maps one edge of the projects connection to an Edge holding a single optional node.
 * ProjectAdapter7 handles the node itself inside its own object braces, and ConnectionEdgesAdapter
 * reaches this adapter through its nullable list of edges.
 */
package app.graphql.adapter

import app.graphql.queries.ProjectsQuery.Edge
import app.graphql.queries.ProjectsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GlobalProjectEdgeAdapter : Adapter<Edge> {
  private val FIELD_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> node =
            ProjectAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike edges in ConnectionEdgesAdapter, node has no !!, so both an absent key and an
    // explicit null give Edge(node = null).
    return Edge(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge,
  ) {
    writer.name("node")
    ProjectAdapter7.obj().nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}
