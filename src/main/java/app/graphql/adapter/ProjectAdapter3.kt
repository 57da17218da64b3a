/*
 * Maps a ResidentialProjectsShortQuery.Node: three required strings (id, slug, name) and three
 * optional fields (latitude, longitude, imageDisplayPin). fromJson fills local variables in
 * whatever order the fields arrive, then checks the required ones while building the Node. toJson
 * writes all six fields in RESPONSE_NAMES order and emits JSON null for the optional ones when
 * they are absent.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsShortQuery

object ProjectAdapter3 : Adapter<ResidentialProjectsShortQuery.Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsShortQuery.Node {
    var id: String? = null
    var slug: String? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var imageDisplayPin: String? = null
    while(true) {
      // Matching is by name, so {"slug":"a","id":"1","name":"n"} gives indexes 1, 0, 2 in turn.
      // The loop then stops with latitude, longitude and imageDisplayPin still null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // The required fields use the non-nullable StringAdapter, while the optional ones below
        // use the Nullable variants, which return null for a JSON null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> imageDisplayPin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResidentialProjectsShortQuery.Node(
      id = id!!,
      slug = slug!!,
      name = name!!,
      latitude = latitude,
      longitude = longitude,
      imageDisplayPin = imageDisplayPin
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery.Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("latitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("imageDisplayPin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplayPin)
  }

  /**
   * Positions in this list must match the when branches in fromJson: index 3 is latitude and index
   * 5 is imageDisplayPin.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "slug", "name", "latitude", "longitude",
      "imageDisplayPin")
}
