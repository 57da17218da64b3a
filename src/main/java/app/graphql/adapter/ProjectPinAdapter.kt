/*
 * Reads and writes the Project object nested in each Node1 of AllInfraCategoriesQuery, which
 * ProjectLocationAdapter reaches through obj(). Only id and name are required strings.
 * globalProjectId, longitude, latitude and imageDisplayPin are optional and go through the
 * nullable String and Double adapters. The adapter has no nested adapters, so each value is read
 * directly in the loop.
 */
package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.Project
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProjectPinAdapter : Adapter<Project> {
  /**
   * longitude comes before latitude here, the reverse of ProjectLocationAdapter. The when branches
   * follow this order, so index 2 is longitude and index 3 is latitude.
   */
  private val FIELD_NAMES = listOf("id", "globalProjectId", "longitude", "latitude", "name",
      "imageDisplayPin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
    var id: String? = null
    var globalProjectId: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var name: String? = null
    var imageDisplayPin: String? = null
    // Each recognised key overwrites its local var, so a duplicated key keeps its last value, and
    // any result outside 0..5 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> globalProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> imageDisplayPin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or name throws NullPointerException via !!. For example, {"id":"7","name":"P"}
    // alone is valid and yields a Project whose four optional fields are all null.
    return Project(
      id = id!!,
      globalProjectId = globalProjectId,
      longitude = longitude,
      latitude = latitude,
      name = name!!,
      imageDisplayPin = imageDisplayPin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Project,
  ) {
    // toJson writes all six keys in FIELD_NAMES order and writes null for optional fields instead
    // of leaving them out.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("globalProjectId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.globalProjectId)
    writer.name("longitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("latitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("imageDisplayPin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplayPin)
  }
}
