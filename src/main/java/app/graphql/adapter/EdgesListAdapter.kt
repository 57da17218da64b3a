package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OtherProjectsQuery

object EdgesListAdapter : b_2<OtherProjectsQuery.AllGlobalProjects> {
  override fun b(reader: f_2, customScalarAdapters: o_2): OtherProjectsQuery.AllGlobalProjects {
    var edges: List<OtherProjectsQuery.Edge?>? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        // Only "edges" is recognised, and any other index ends the loop.
        0 -> edges = d_2.a(d_2.b(d_2.d(NodeHolderAdapter, false))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing edges throws NullPointerException rather than yielding an empty list.
    return OtherProjectsQuery.AllGlobalProjects(
      edges = edges!!
    )
  }

  /**
   * Mirrors the chain built in b for the same field.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: OtherProjectsQuery.AllGlobalProjects) {
    writer.G("edges")
    d_2.a(d_2.b(d_2.d(NodeHolderAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("edges")
}
