package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremiseCompassQuery.Section

/**
 * Section carries only miniPlanHover, which is optional.
 */
object MiniPlanHoverAdapter : b_2<Section> {
  private val fieldNames = listOf("miniPlanHover")

  override fun b(reader: f_2, customScalarAdapters: o_2): Section {
    var miniPlanHover: String? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> miniPlanHover = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so an absent miniPlanHover yields a Section holding null rather than an
    // exception.
    return Section(
      miniPlanHover = miniPlanHover
    )
  }

  override fun a(writer: g_2, customScalarAdapters: o_2, value: Section) {
    writer.G("miniPlanHover")
    d_2.i.a(writer, customScalarAdapters, value.miniPlanHover)
  }
}
