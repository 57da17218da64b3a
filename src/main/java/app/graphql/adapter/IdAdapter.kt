package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ProjectInfoQuery.City

object IdAdapter : b_2<City> {
  private val fieldNames = listOf("id")

  override fun b(reader: f_2, customScalarAdapters: o_2): City {
    var id: String? = null

    while (true) {
      // Only index 0 is handled. Any other result ends the loop.
      when (reader.K1(fieldNames)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is required, so !! throws when it was absent or null.
    return City(
      id = id!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: City) {
    writer.G("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
  }
}
