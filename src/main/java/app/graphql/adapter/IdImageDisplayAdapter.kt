/*
 * Converts a GallerySlide of ProjectInfoQuery between JSON and its Kotlin object: a required id
 * and an optional imageDisplay string.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.GallerySlide

object IdImageDisplayAdapter : Adapter<GallerySlide> {
  private val fieldNames = listOf("id", "imageDisplay")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GallerySlide {
    var id: String? = null
    var imageDisplay: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, so imageDisplay may stay null, unlike
        // id.
        1 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is asserted non-null. For {"imageDisplay": null} with no id, the call fails before
    // GallerySlide is built.
    return GallerySlide(
      id = id!!,
      imageDisplay = imageDisplay
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GallerySlide
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("imageDisplay")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
  }
}
