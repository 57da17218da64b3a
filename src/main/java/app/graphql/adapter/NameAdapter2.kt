package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

/**
 * Feature holds a single required string field.
 */
object NameAdapter2 : b_2<PremisesListQuery.Feature> {
  override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.Feature {
    var name: String? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> name = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // name is required, so a Feature without it throws NullPointerException here.
    return PremisesListQuery.Feature(
      name = name!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.Feature) {
    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name")
}
