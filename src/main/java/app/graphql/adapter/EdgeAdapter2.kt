package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

object EdgeAdapter2 : b_2<PremisesListQuery.Edge> {
  override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.Edge {
    var cursor: String? = null
    var node: PremisesListQuery.Node? = null
    while(true) {
      // Index 0 is "cursor" and 1 is "node", following the order of RESPONSE_NAMES.
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> cursor = d_2.a.b(reader, customScalarAdapters)
        1 -> node = d_2.b(d_2.d(FlatAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // cursor is mandatory and throws NullPointerException when absent. node may stay null.
    return PremisesListQuery.Edge(
      cursor = cursor!!,
      node = node
    )
  }

  /**
   * Keys are written in the order of RESPONSE_NAMES.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.Edge) {
    writer.G("cursor")
    d_2.a.a(writer, customScalarAdapters, value.cursor)
    writer.G("node")
    d_2.b(d_2.d(FlatAdapter, false)).a(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
}
