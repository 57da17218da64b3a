/*
 * Converts one SimilarFlatsQuery.Edge to and from JSON, reading cursor as a required string and
 * handing node to FlatAdapter2, which is wrapped with obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CursorNodeEdgeAdapter : Adapter<SimilarFlatsQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SimilarFlatsQuery.Edge {
    // Both slots start null so the keys can arrive in any order; if cursor never arrives, the !!
    // in the return throws NullPointerException.
    var cursor: String? = null
    var node: SimilarFlatsQuery.Node? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = FlatAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SimilarFlatsQuery.Edge(
      cursor = cursor!!,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SimilarFlatsQuery.Edge
  ) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

    // node is always written, as a JSON null when value.node is null rather than being left out.
    writer.name("node")
    FlatAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
