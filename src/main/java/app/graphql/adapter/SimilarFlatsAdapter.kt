package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Top level of SimilarFlatsQuery with the single key similarFlats, which is read and written
 * through EdgesAdapter.
 */
internal object SimilarFlatsAdapter : b_2<SimilarFlatsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "similarFlats"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      SimilarFlatsQuery.Data {
    var similarFlats: SimilarFlatsQuery.SimilarFlats? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> similarFlats = d_2.b(d_2.d(EdgesAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // similarFlats stays null if the key never arrived. Data accepts that value without throwing.
    return SimilarFlatsQuery.Data(
      similarFlats = similarFlats
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: SimilarFlatsQuery.Data
  ) {
    writer.G("similarFlats")
    d_2.b(d_2.d(EdgesAdapter)).a(writer, customScalarAdapters,
        value.similarFlats)
  }
}
