package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.LotBasicInfoQuery.LotBasicInfoData
import app.graphql.queries.LotBasicInfoQuery.LotDetailInfo

/**
 * lotDetailInfo is optional and stays null when it is never read.
 */
object LotDetailInfoAdapter : b_2<LotBasicInfoData> {
  private val fieldNames = listOf("lotDetailInfo")

  override fun b(reader: f_2, customScalarAdapters: o_2):
      LotBasicInfoData {
    var lotDetailInfo: LotDetailInfo? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        // The nested object goes through CashPriceAdapter. Keep this wrapping identical to the
        // write path below.
        0 -> lotDetailInfo = d_2.b(d_2.d(CashPriceAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return LotBasicInfoData(
      lotDetailInfo = lotDetailInfo
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: LotBasicInfoData
  ) {
    writer.G("lotDetailInfo")
    d_2.b(d_2.d(CashPriceAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.lotDetailInfo)
  }
}
