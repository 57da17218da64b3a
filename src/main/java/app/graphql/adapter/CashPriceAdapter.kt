package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.LotBasicInfoQuery.LotDetailInfo
import app.graphql.queries.LotBasicInfoQuery.Project

/**
 * Only cashPrice is required. finalCashPrice, percentFinalCashPrice and project may be null.
 */
object CashPriceAdapter : b_2<LotDetailInfo> {
  /**
   * Indices 0 and 2 both use d_2.k. Swapping their positions would still parse, but each value
   * would land in the other's field.
   */
  private val fieldNames = listOf("finalCashPrice", "cashPrice", "percentFinalCashPrice", "project")

  override fun b(reader: f_2, customScalarAdapters: o_2): LotDetailInfo {
    var finalCashPrice: Int? = null
    // cashPrice is a Double, while the other two price fields are Int.
    var cashPrice: Double? = null
    var percentFinalCashPrice: Int? = null
    var project: Project? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> finalCashPrice = d_2.k.b(reader, customScalarAdapters)
        1 -> cashPrice = d_2.c.b(reader, customScalarAdapters)
        2 -> percentFinalCashPrice = d_2.k.b(reader, customScalarAdapters)
        3 -> project = d_2.b(d_2.d(InstallmentCityAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // !! throws only for a missing cashPrice. The other fields pass through as null.
    return LotDetailInfo(
      finalCashPrice = finalCashPrice,
      cashPrice = cashPrice!!,
      percentFinalCashPrice = percentFinalCashPrice,
      project = project
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: LotDetailInfo
  ) {
    writer.G("finalCashPrice")
    d_2.k.a(writer, customScalarAdapters, value.finalCashPrice)
    writer.G("cashPrice")
    d_2.c.a(writer, customScalarAdapters, value.cashPrice)
    writer.G("percentFinalCashPrice")
    d_2.k.a(writer, customScalarAdapters, value.percentFinalCashPrice)
    writer.G("project")
    d_2.b(d_2.d(InstallmentCityAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.project)
  }
}
