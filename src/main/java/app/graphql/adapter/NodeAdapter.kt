package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsShortQuery

/**
 * One edge of ResidentialProjectsShortQuery. The node itself is read and written by
 * ProjectAdapter3.
 */
object NodeAdapter : b_2<ResidentialProjectsShortQuery.Edge> {
  override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsShortQuery.Edge {
    var node: ResidentialProjectsShortQuery.Node? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> node = d_2.b(d_2.d(ProjectAdapter3, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required: an edge without node still parses, with node = null.
    return ResidentialProjectsShortQuery.Edge(
      node = node
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsShortQuery.Edge) {
    writer.G("node")
    d_2.b(d_2.d(ProjectAdapter3, false)).a(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("node")
}
