package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CurrentProjectsQuery

object ProjectEdgesAdapter : b_2<CurrentProjectsQuery.AllGlobalProjects> {
  override fun b(reader: f_2, customScalarAdapters: o_2): CurrentProjectsQuery.AllGlobalProjects {
    var edges: List<CurrentProjectsQuery.Edge?>? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        // Index 0 is "edges", the only entry in RESPONSE_NAMES. Any other index ends the loop.
        0 -> edges = d_2.a(d_2.b(d_2.d(NodeWrapperAdapter, false))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges is required: if it never appeared, edges!! throws NullPointerException.
    return CurrentProjectsQuery.AllGlobalProjects(
      edges = edges!!
    )
  }

  /**
   * Uses the same adapter chain as b, so both directions handle edges alike.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: CurrentProjectsQuery.AllGlobalProjects) {
    writer.G("edges")
    d_2.a(d_2.b(d_2.d(NodeWrapperAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("edges")
}
