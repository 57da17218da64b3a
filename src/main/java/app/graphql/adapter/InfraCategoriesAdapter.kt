package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.AllInfraCategoriesQuery.AllInfraCategories
import app.graphql.queries.AllInfraCategoriesQuery.Data

/**
 * allInfraCategories is optional and stays null when absent.
 */
object InfraCategoriesAdapter : b_2<Data> {
  private val fieldNames = listOf("allInfraCategories")

  override fun b(reader: f_2, customScalarAdapters: o_2): Data {
    var allInfraCategories: AllInfraCategories? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        // EdgesAdapter2 requires edges. A present allInfraCategories object without edges
        // therefore still throws.
        0 -> allInfraCategories = d_2.b(d_2.d(EdgesAdapter2, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Data(
      allInfraCategories = allInfraCategories
    )
  }



  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: Data
  ) {
    writer.G("allInfraCategories")
    d_2.b(d_2.d(EdgesAdapter2, false, 1, null)).a(writer, customScalarAdapters,
        value.allInfraCategories)
  }
}
