package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.LotBasicInfoQuery.City

object SlugAdapter : b_2<City> {
  private val fieldNames = listOf("slug")

  override fun b(reader: f_2, customScalarAdapters: o_2): City {
    var slug: String? = null

    while (true) {
      // Only slug, at index 0, is read. Any other result ends the loop.
      when (reader.K1(fieldNames)) {
        0 -> slug = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // slug is required, so !! throws when it was absent or null.
    return City(
      slug = slug!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: City) {
    writer.G("slug")
    d_2.a.a(writer, customScalarAdapters, value.slug)
  }
}
