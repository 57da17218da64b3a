package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsShortQuery

/**
 * Reads and writes AllGlobalProjects for ResidentialProjectsShortQuery. The writer emits keys in
 * the same order as RESPONSE_NAMES.
 */
object ProjectConnectionAdapter : b_2<ResidentialProjectsShortQuery.AllGlobalProjects> {
  override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsShortQuery.AllGlobalProjects {
    var totalCount: Int? = null
    var edges: List<ResidentialProjectsShortQuery.Edge?>? = null
    // Branch numbers are positions in RESPONSE_NAMES, and any other index ends the loop.
    // Reordering the list means renumbering the branches.
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> totalCount = d_2.k.b(reader, customScalarAdapters)
        1 -> edges = d_2.a(d_2.b(d_2.d(NodeAdapter, false))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // totalCount may stay null. A response without edges throws NullPointerException here.
    return ResidentialProjectsShortQuery.AllGlobalProjects(
      totalCount = totalCount,
      edges = edges!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsShortQuery.AllGlobalProjects) {
    writer.G("totalCount")
    d_2.k.a(writer, customScalarAdapters, value.totalCount)
    writer.G("edges")
    d_2.a(d_2.b(d_2.d(NodeAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges")
}
