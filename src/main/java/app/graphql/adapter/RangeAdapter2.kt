package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CurrentProjectsQuery

/**
 * Area range for CurrentProjectsQuery with two independent optional bounds.
 */
object RangeAdapter2 : b_2<CurrentProjectsQuery.FlatAreaRange> {
  override fun b(reader: f_2, customScalarAdapters: o_2): CurrentProjectsQuery.FlatAreaRange {
    var min: Double? = null
    var max: Double? = null
    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> min = d_2.j.b(reader, customScalarAdapters)
        1 -> max = d_2.j.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both bounds are optional and independent: input with only max yields min = null and max set.
    return CurrentProjectsQuery.FlatAreaRange(
      min = min,
      max = max
    )
  }

  /**
   * Writes min before max, matching RESPONSE_NAMES.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: CurrentProjectsQuery.FlatAreaRange) {
    writer.G("min")
    d_2.j.a(writer, customScalarAdapters, value.min)
    writer.G("max")
    d_2.j.a(writer, customScalarAdapters, value.max)
  }

  private val RESPONSE_NAMES: List<String> = listOf("min", "max")
}
