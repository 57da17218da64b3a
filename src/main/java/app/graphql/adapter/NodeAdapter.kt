/*
 * Maps a ResidentialProjectsShortQuery.Edge, whose only field is an optional node, and hands that
 * node's fields to ProjectAdapter3. An edge object without a node key, or with node set to null,
 * yields an Edge whose node is null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsShortQuery

object NodeAdapter : Adapter<ResidentialProjectsShortQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsShortQuery.Edge {
    var node: ResidentialProjectsShortQuery.Node? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the node object around ProjectAdapter3, and nullable()
        // short-circuits a JSON null to null.
        0 -> node = ProjectAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResidentialProjectsShortQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery.Edge) {
    writer.name("node")
    // A null node is written as "node": null.
    ProjectAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("node")
}
