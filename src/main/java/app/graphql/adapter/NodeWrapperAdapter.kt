/*
 * Maps a CurrentProjectsQuery.Edge, whose only field is an optional node, and delegates the node
 * object to ProjectAdapter4. A missing key or a JSON null both leave node null in the result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentProjectsQuery

object NodeWrapperAdapter : Adapter<CurrentProjectsQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentProjectsQuery.Edge {
    var node: CurrentProjectsQuery.Node? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null, and obj() wraps the object so that
        // ProjectAdapter4 only sees its fields.
        0 -> node = ProjectAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentProjectsQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentProjectsQuery.Edge) {
    writer.name("node")
    // A null node produces "node": null in the output.
    ProjectAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("node")
}
