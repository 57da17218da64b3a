/*
 * Handles the top-level Data of ProjectInfoQuery, passing its single optional project object to
 * BuildingAdapter for both reading and writing.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.Project
import app.graphql.queries.ProjectInfoQuery.Data

object ProjectAdapter6 : Adapter<Data> {
  private val fieldNames = listOf("project")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var project: Project? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj() reads the nested braces, and nullable() maps a JSON null to a null project without
        // calling BuildingAdapter.
        0 -> project = BuildingAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // An absent project key also yields Data with project set to null.
    return Data(
      project = project
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("project")
    BuildingAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.project)
  }
}
