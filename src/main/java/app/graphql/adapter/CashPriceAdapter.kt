/*
 * Converts the LotDetailInfo object of LotBasicInfoQuery to and from JSON. It holds two nullable
 * integers, a required double and an optional nested project object whose parsing is delegated to
 * InstallmentCityAdapter. fromJson gathers values in whatever order the keys appear, and toJson
 * writes them back in fieldNames order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotBasicInfoQuery.LotDetailInfo
import app.graphql.queries.LotBasicInfoQuery.Project

object CashPriceAdapter : Adapter<LotDetailInfo> {
  /**
   * Indices 0 and 2 both use NullableIntAdapter. Swapping their positions would still parse, but each value
   * would land in the other's field.
   */
  private val fieldNames = listOf("finalCashPrice", "cashPrice", "percentFinalCashPrice", "project")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotDetailInfo {
    var finalCashPrice: Int? = null
    // This is nullable only while reading; the LotDetailInfo built at the end requires a value.
    var cashPrice: Double? = null
    var percentFinalCashPrice: Int? = null
    var project: Project? = null

    while (true) {
      // If a key occurs twice, the later value overwrites the earlier one, because each branch
      // simply reassigns.
      when (reader.selectName(fieldNames)) {
        0 -> finalCashPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> cashPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> percentFinalCashPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> project = InstallmentCityAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return LotDetailInfo(
      finalCashPrice = finalCashPrice,
      cashPrice = cashPrice!!,
      percentFinalCashPrice = percentFinalCashPrice,
      project = project
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LotDetailInfo
  ) {
    writer.name("finalCashPrice")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.finalCashPrice)
    writer.name("cashPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.cashPrice)
    writer.name("percentFinalCashPrice")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.percentFinalCashPrice)
    writer.name("project")
    InstallmentCityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.project)
  }
}
