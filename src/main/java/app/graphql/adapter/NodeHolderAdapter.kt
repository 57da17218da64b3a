/*
 * Maps an OtherProjectsQuery.Edge, whose only field is an optional node, and delegates that node's
 * fields to FlatDetailsAdapter. A missing or null node produces an Edge with node set to null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OtherProjectsQuery

object NodeHolderAdapter : Adapter<OtherProjectsQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtherProjectsQuery.Edge {
    var node: OtherProjectsQuery.Node? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() handles a JSON null before obj() would try to open an object, and obj() opens
        // and closes the node around FlatDetailsAdapter.
        0 -> node = FlatDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OtherProjectsQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherProjectsQuery.Edge) {
    writer.name("node")
    // Null nodes are written as JSON null.
    FlatDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("node")
}
