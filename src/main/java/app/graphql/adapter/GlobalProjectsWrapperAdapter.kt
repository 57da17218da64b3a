package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CurrentProjectsQuery

/**
 * Top-level Data adapter for CurrentProjectsQuery. The connection itself is handled by
 * ProjectEdgesAdapter.
 */
object GlobalProjectsWrapperAdapter : b_2<CurrentProjectsQuery.Data> {
  override fun b(reader: f_2, customScalarAdapters: o_2): CurrentProjectsQuery.Data {
    var allGlobalProjects: CurrentProjectsQuery.AllGlobalProjects? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> allGlobalProjects = d_2.b(d_2.d(ProjectEdgesAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No field is required here: a missing allGlobalProjects leaves it null.
    return CurrentProjectsQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: CurrentProjectsQuery.Data) {
    // The key text matches the RESPONSE_NAMES entry used by b.
    writer.G("allGlobalProjects")
    d_2.b(d_2.d(ProjectEdgesAdapter, false)).a(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
