package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremiseCompassQuery.Building2
import app.graphql.queries.PremiseCompassQuery.MiniPlanPoint
import app.graphql.queries.PremiseCompassQuery.Result2
import app.graphql.queries.PremiseCompassQuery.Section

/**
 * Each of the three nested objects is optional and delegated to its own adapter.
 */
object BuildingSectionAdapter : b_2<Result2> {
  /**
   * Positions here fix the branch numbers below: building is 0, section is 1 and miniPlanPoint is
   * 2.
   */
  private val fieldNames = listOf("building", "section", "miniPlanPoint")

  override fun b(reader: f_2, customScalarAdapters: o_2): Result2 {
    var building: Building2? = null
    var section: Section? = null
    var miniPlanPoint: MiniPlanPoint? = null

    // A field seen twice keeps its last value. Fields never seen stay null.
    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> building = d_2.b(d_2.d(MiniPlanDataAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        1 -> section = d_2.b(d_2.d(MiniPlanHoverAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        2 -> miniPlanPoint = d_2.b(d_2.d(PoiAngleAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Result2(
      building = building,
      section = section,
      miniPlanPoint = miniPlanPoint
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: Result2
  ) {
    // All three keys are written in fixed order, even when a value is null.
    writer.G("building")
    d_2.b(d_2.d(MiniPlanDataAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.building)
    writer.G("section")
    d_2.b(d_2.d(MiniPlanHoverAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.section)
    writer.G("miniPlanPoint")
    d_2.b(d_2.d(PoiAngleAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.miniPlanPoint)
  }
}
