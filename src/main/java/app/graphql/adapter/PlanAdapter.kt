package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

object PlanAdapter : b_2<PremisesListQuery.Floor> {
  override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.Floor {
    var number: Int? = null
    // plan is typed Any, so no particular shape is enforced on it here.
    var plan: Any? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> number = d_2.b.b(reader, customScalarAdapters)
        1 -> plan = d_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // number is required and throws NullPointerException when missing. plan may stay null.
    return PremisesListQuery.Floor(
      number = number!!,
      plan = plan
    )
  }

  /**
   * Keys are written number first, then plan, as in RESPONSE_NAMES.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.Floor) {
    writer.G("number")
    d_2.b.a(writer, customScalarAdapters, value.number)
    writer.G("plan")
    d_2.m.a(writer, customScalarAdapters, value.plan)
  }

  private val RESPONSE_NAMES: List<String> = listOf("number", "plan")
}
