/*
 * Reads and writes a SectionSet entry of PremiseCompassQuery: a required number string and an
 * optional list of optional doubles named miniPlanCenter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery.SectionSet

object NumberMiniPlanCenterAdapter : Adapter<SectionSet> {
  private val fieldNames = listOf("number", "miniPlanCenter")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionSet {
    var number: String? = null
    var miniPlanCenter: List<Double?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
        // The order of the wrappers matters: list().nullable() lets the whole list be null, and
        // NullableDoubleAdapter lets each element be null, so [1.5, null] becomes listOf(1.5,
        // null).
        1 -> miniPlanCenter = NullableDoubleAdapter.list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return SectionSet(
      number = number!!,
      miniPlanCenter = miniPlanCenter
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionSet
  ) {
    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("miniPlanCenter")
    NullableDoubleAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.miniPlanCenter)
  }
}
