/*
 * Maps the Images1 type of PremiseImagesQuery to and from JSON. windowViewPlanLotPreview is read
 * as an optional string, and miniPlan as an arbitrary JSON value kept as Any?. Unlike the Images
 * type handled by PlanEdgesAdapter, it has no edges list and no nested object adapters.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.Images1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both Images1 fields are optional, so an empty object yields Images1(null, null) and fromJson
 * never fails on a missing key.
 */
object PlanPreviewAdapter : Adapter<Images1> {
  private val FIELD_NAMES = listOf("windowViewPlanLotPreview", "miniPlan")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images1 {
    var windowViewPlanLotPreview: String? = null
    var miniPlan: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> windowViewPlanLotPreview = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        // miniPlan is not typed: an object here becomes a Kotlin map and an array a list, so
        // callers have to inspect its runtime type.
        1 -> miniPlan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Images1(
      windowViewPlanLotPreview = windowViewPlanLotPreview,
      miniPlan = miniPlan
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Images1,
  ) {
    // Both keys are written even when their values are null, so a value passed through toJson and
    // then fromJson keeps the same nulls.
    writer.name("windowViewPlanLotPreview")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.windowViewPlanLotPreview)
    writer.name("miniPlan")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.miniPlan)
  }
}
