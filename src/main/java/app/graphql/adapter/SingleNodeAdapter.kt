/*
 * Maps one element of the Images edges list of PremiseImagesQuery to an Edge by reading its node
 * key and passing that object to PlanAdapter3 inside obj(). PlanEdgesAdapter applies this adapter
 * to each list element through nullable().list().
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.Edge
import app.graphql.queries.PremiseImagesQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SingleNodeAdapter : Adapter<Edge> {
  private val FIELD_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> node = PlanAdapter3.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // node is optional: a missing key or a JSON null gives Edge(node = null), so an edge never
    // fails for lack of a node.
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
    PlanAdapter3.obj().nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}
