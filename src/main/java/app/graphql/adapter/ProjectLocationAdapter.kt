/*
 * Converts a Node1 of AllInfraCategoriesQuery to and from JSON; it holds an id, a name, optional
 * coordinates and a nested project. The project is handed to ProjectPinAdapter inside obj(), so
 * together the two adapters read one entry with its project. Fields are collected in any key order
 * and checked for presence only after the loop ends.
 */
package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.Node1
import app.graphql.queries.AllInfraCategoriesQuery.Project
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProjectLocationAdapter : Adapter<Node1> {
  private val FIELD_NAMES = listOf("id", "name", "latitude", "longitude", "project")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node1 {
    var id: String? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var project: Project? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // latitude and longitude may each be null or missing on its own, so a Node1 can hold one
        // coordinate without the other.
        2 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> project = ProjectPinAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name and project are required; for example {"id":"1","name":"A"} with no project key
    // fails at project!! with NullPointerException.
    return Node1(
      id = id!!,
      name = name!!,
      latitude = latitude,
      longitude = longitude,
      project = project!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node1,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("latitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("project")
    // Writes the project as a nested object, with obj() adding the braces around the keys that
    // ProjectPinAdapter writes.
    ProjectPinAdapter.obj().toJson(writer, customScalarAdapters, value.project)
  }
}
