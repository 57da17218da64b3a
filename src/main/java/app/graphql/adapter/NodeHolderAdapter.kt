package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OtherProjectsQuery

/**
 * One edge of OtherProjectsQuery. The node is delegated to FlatDetailsAdapter.
 */
object NodeHolderAdapter : b_2<OtherProjectsQuery.Edge> {
  override fun b(reader: f_2, customScalarAdapters: o_2): OtherProjectsQuery.Edge {
    var node: OtherProjectsQuery.Node? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> node = d_2.b(d_2.d(FlatDetailsAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // node stays null when the field is absent, and no exception is raised.
    return OtherProjectsQuery.Edge(
      node = node
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: OtherProjectsQuery.Edge) {
    writer.G("node")
    d_2.b(d_2.d(FlatDetailsAdapter, false)).a(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("node")
}
