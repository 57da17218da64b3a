package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OtherProjectsQuery

/**
 * Top-level Data adapter for OtherProjectsQuery. The connection is delegated to EdgesListAdapter.
 */
object GlobalProjectsListAdapter : b_2<OtherProjectsQuery.Data> {
  override fun b(reader: f_2, customScalarAdapters: o_2): OtherProjectsQuery.Data {
    var allGlobalProjects: OtherProjectsQuery.AllGlobalProjects? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> allGlobalProjects = d_2.b(d_2.d(EdgesListAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing allGlobalProjects yields Data with null rather than failing.
    return OtherProjectsQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: OtherProjectsQuery.Data) {
    // The key text matches the RESPONSE_NAMES entry used by b.
    writer.G("allGlobalProjects")
    d_2.b(d_2.d(EdgesListAdapter, false)).a(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
