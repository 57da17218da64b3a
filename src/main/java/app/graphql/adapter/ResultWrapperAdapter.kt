package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Top level of Project3dTourQuery with the single key result, which is handled by
 * GarvoliaSetEdgesAdapter in both directions.
 */
internal object ResultWrapperAdapter : b_2<Project3dTourQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "result"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      Project3dTourQuery.Data {
    var result: Project3dTourQuery.Result2? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> result = d_2.b(d_2.d(GarvoliaSetEdgesAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // result is nullable, so a response without the key yields Data with result set to null rather
    // than an exception.
    return Project3dTourQuery.Data(
      result = result
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: Project3dTourQuery.Data
  ) {
    writer.G("result")
    d_2.b(d_2.d(GarvoliaSetEdgesAdapter)).a(writer, customScalarAdapters,
        value.result)
  }
}
