package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsShortQuery

/**
 * Top-level Data adapter for ResidentialProjectsShortQuery. It hands the connection object to
 * ProjectConnectionAdapter.
 */
object GlobalProjectsAdapter : b_2<ResidentialProjectsShortQuery.Data> {
  override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsShortQuery.Data {
    var allGlobalProjects: ResidentialProjectsShortQuery.AllGlobalProjects? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> allGlobalProjects = d_2.b(d_2.d(ProjectConnectionAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // allGlobalProjects is passed through unchecked, so an absent field gives Data with null
    // instead of an error.
    return ResidentialProjectsShortQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsShortQuery.Data) {
    // The key text matches the RESPONSE_NAMES entry used by b.
    writer.G("allGlobalProjects")
    d_2.b(d_2.d(ProjectConnectionAdapter, false)).a(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
