package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.TabImages
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Both TabImages fields are optional, so an empty object yields TabImages(null, null) and fromJson
 * never fails on a missing key.
 */
object PlanPreviewAdapter : Adapter<TabImages> {
  private val FIELD_NAMES = listOf("windowViewPlanLotPreview", "miniPlan")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabImages {
    var windowViewPlanLotPreview: String? = null
    var miniPlan: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> windowViewPlanLotPreview = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        // miniPlan is kept as an untyped JSON value, whatever shape arrives.
        1 -> miniPlan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TabImages(
      windowViewPlanLotPreview = windowViewPlanLotPreview,
      miniPlan = miniPlan
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TabImages,
  ) {
    // Null values are written as explicit JSON nulls, so both keys always appear in the output.
    writer.name("windowViewPlanLotPreview")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.windowViewPlanLotPreview)
    writer.name("miniPlan")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.miniPlan)
  }
}
