/*
 * Maps the Section object of PremiseCompassQuery, which has one optional miniPlanHover string.
 * BuildingSectionAdapter uses it for its section field.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery.Section

object MiniPlanHoverAdapter : Adapter<Section> {
  private val fieldNames = listOf("miniPlanHover")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
    var miniPlanHover: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // A JSON null and an absent key both end as a null miniPlanHover, so an empty object {}
        // yields Section(miniPlanHover = null).
        0 -> miniPlanHover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Section(
      miniPlanHover = miniPlanHover
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
    writer.name("miniPlanHover")
    // A null field is written as an explicit null, so the key always appears in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.miniPlanHover)
  }
}
