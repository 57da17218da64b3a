package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.AllInfraCategoriesQuery.AllInfraCategories
import app.graphql.queries.AllInfraCategoriesQuery.Edge

/**
 * edges is required. The list must be present, but its entries may be null, as List<Edge?> allows.
 */
object EdgesAdapter2 : b_2<AllInfraCategories> {
  private val fieldNames = listOf("edges")

  override fun b(reader: f_2, customScalarAdapters: o_2):
      AllInfraCategories {
    var edges: List<Edge?>? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        // Each entry goes through ProjectNodeAdapter, wrapped once more for the list.
        0 -> edges = d_2.a(d_2.b(d_2.d(ProjectNodeAdapter, false, 1, null))).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // !! throws when edges was absent or null.
    return AllInfraCategories(
      edges = edges!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: AllInfraCategories
  ) {
    writer.G("edges")
    d_2.a(d_2.b(d_2.d(ProjectNodeAdapter, false, 1, null))).d(writer,
        customScalarAdapters, value.edges)
  }
}
