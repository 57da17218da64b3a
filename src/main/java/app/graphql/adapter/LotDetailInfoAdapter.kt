/*
 * Handles the top-level Data of LotBasicInfoQuery. Its single optional lotDetailInfo object is
 * delegated to CashPriceAdapter, which in turn delegates its project to InstallmentCityAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotBasicInfoQuery.Data
import app.graphql.queries.LotBasicInfoQuery.LotDetailInfo

object LotDetailInfoAdapter : Adapter<Data> {
  private val fieldNames = listOf("lotDetailInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var lotDetailInfo: LotDetailInfo? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // nullable() turns a JSON null into a null lotDetailInfo, and obj() reads the braces so
        // that CashPriceAdapter sees only the object's members.
        0 -> lotDetailInfo = CashPriceAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Data(
      lotDetailInfo = lotDetailInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("lotDetailInfo")
    // The key is always written, with an explicit null when lotDetailInfo is null.
    CashPriceAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.lotDetailInfo)
  }
}
