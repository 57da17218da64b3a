package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.LotBasicInfoQuery.City
import app.graphql.queries.LotBasicInfoQuery.Project

/**
 * isInstallmentOnDsl is required and city is optional.
 */
object InstallmentCityAdapter : b_2<Project> {
  private val fieldNames = listOf("isInstallmentOnDsl", "city")

  override fun b(reader: f_2, customScalarAdapters: o_2): Project {
    var isInstallmentOnDsl: Boolean? = null
    var city: City? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> isInstallmentOnDsl = d_2.f.b(reader, customScalarAdapters)
        // city is read through SlugAdapter. A present city must therefore carry a slug, or parsing
        // throws.
        1 -> city = d_2.b(d_2.d(SlugAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // !! throws when isInstallmentOnDsl was absent or null.
    return Project(
      isInstallmentOnDsl = isInstallmentOnDsl!!,
      city = city
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: Project)
      {
    writer.G("isInstallmentOnDsl")
    d_2.f.a(writer, customScalarAdapters, value.isInstallmentOnDsl)
    writer.G("city")
    d_2.b(d_2.d(SlugAdapter, false, 1, null)).a(writer, customScalarAdapters, value.city)
  }
}
