/*
 * Converts one PremisesListQuery.Edge between JSON and objects: a required cursor string plus an
 * optional node whose fields FlatAdapter handles. fromJson accepts the two fields in any order,
 * because it matches them by name, while toJson always writes cursor first and then node.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object EdgeAdapter2 : Adapter<PremisesListQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.Edge {
    var cursor: String? = null
    var node: PremisesListQuery.Node? = null
    while(true) {
      // Each branch number is the field's position in RESPONSE_NAMES, so reordering that list
      // without changing the branches would put values into the wrong variables.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = FlatAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PremisesListQuery.Edge(
      cursor = cursor!!,
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.Edge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    // A null node is written as JSON null, since the name is written before the nullable adapter
    // runs.
    FlatAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
}
