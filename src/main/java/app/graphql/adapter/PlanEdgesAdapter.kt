/*
 * Reads and writes the Images object of PremiseImagesQuery: a single edges array whose nullable
 * elements are Edge values, decoded by SingleNodeAdapter within obj(). Together the two adapters
 * turn edges[].node into Edge items and leave the node contents to PlanAdapter3.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.Edge
import app.graphql.queries.PremiseImagesQuery.Images
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlanEdgesAdapter : Adapter<Images> {
  private val FIELD_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images {
    var edges: List<Edge?>? = null
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> edges =
            SingleNodeAdapter.obj().nullable().list().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // The edges key is mandatory, so its absence ends in a NullPointerException from !!, while
    // null items inside the array are kept as null entries.
    return Images(
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Images,
  ) {
    writer.name("edges")
    SingleNodeAdapter.obj().nullable().list().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
