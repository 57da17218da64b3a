/*
 * Converts the building part of PremiseWindowViewQuery, which holds two optional string fields,
 * between JSON and PremiseWindowViewQuery.Building. BuildingWindowViewAdapter reaches it through
 * obj().nullable() for its building field.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WindowViewPlanLotAdapter : Adapter<PremiseWindowViewQuery.Building> {
    private val RESPONSE_KEYS = listOf(
        "windowViewPlanLotPreview",
        "windowViewPlanLotDisplay",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiseWindowViewQuery.Building {
      var windowViewPlanLotPreview: String? = null
      var windowViewPlanLotDisplay: String? = null

      // Both fields use NullableStringAdapter, so JSON null and a missing key give the same null.
      // Nothing here is required, so the constructor call cannot fail because a key is absent.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> windowViewPlanLotPreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> windowViewPlanLotDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PremiseWindowViewQuery.Building(windowViewPlanLotPreview, windowViewPlanLotDisplay)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseWindowViewQuery.Building
    ) {
        writer.name("windowViewPlanLotPreview")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.windowViewPlanLotPreview)
        // Both keys are always written, even when null, so a round trip turns a missing key into
        // an explicit null.
        writer.name("windowViewPlanLotDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.windowViewPlanLotDisplay)
    }
}
