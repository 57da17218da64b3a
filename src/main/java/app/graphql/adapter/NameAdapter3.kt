package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Maps SimilarFlatsQuery.Feature, whose only key is name.
 */
internal object NameAdapter3 : b_2<SimilarFlatsQuery.Feature> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      SimilarFlatsQuery.Feature {
    var name: String? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> name = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // name is required, and the !! throws NullPointerException if the key never arrived.
    return SimilarFlatsQuery.Feature(
      name = name!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: SimilarFlatsQuery.Feature
  ) {
    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
  }
}
