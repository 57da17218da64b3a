package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremiseCompassQuery.SectionSet

/**
 * number is required, while miniPlanCenter is an optional list.
 */
object NumberMiniPlanCenterAdapter : b_2<SectionSet> {
  private val fieldNames = listOf("number", "miniPlanCenter")

  override fun b(reader: f_2, customScalarAdapters: o_2): SectionSet {
    var number: String? = null
    var miniPlanCenter: List<Any?>? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> number = d_2.a.b(reader, customScalarAdapters)
        // Elements are typed Any?, so callers must check each element's type themselves.
        1 -> miniPlanCenter = d_2.b(d_2.a(d_2.j)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // !! throws when number is missing. miniPlanCenter may stay null.
    return SectionSet(
      number = number!!,
      miniPlanCenter = miniPlanCenter
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: SectionSet
  ) {
    writer.G("number")
    d_2.a.a(writer, customScalarAdapters, value.number)
    writer.G("miniPlanCenter")
    d_2.b(d_2.a(d_2.j)).a(writer, customScalarAdapters,
        value.miniPlanCenter)
  }
}
