package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * One edge of SimilarFlatsQuery, made of a required cursor and an optional node that is read
 * through FlatAdapter2.
 */
internal object CursorNodeEdgeAdapter : b_2<SimilarFlatsQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      SimilarFlatsQuery.Edge {
    var cursor: String? = null
    var node: SimilarFlatsQuery.Node? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> cursor = d_2.a.b(reader, customScalarAdapters)
        1 -> node = d_2.b(d_2.d(FlatAdapter2)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing cursor throws NullPointerException at the !!, while a missing node stays null.
    // Branches 0 and 1 must stay aligned with RESPONSE_NAMES.
    return SimilarFlatsQuery.Edge(
      cursor = cursor!!,
      node = node
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: SimilarFlatsQuery.Edge
  ) {
    writer.G("cursor")
    d_2.a.a(writer, customScalarAdapters, value.cursor)

    writer.G("node")
    d_2.b(d_2.d(FlatAdapter2)).a(writer, customScalarAdapters, value.node)
  }
}
