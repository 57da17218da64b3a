/*
 * Top-level adapter for the CurrentProjectsQuery data. It maps the single optional
 * allGlobalProjects field and delegates the nested object to ProjectEdgesAdapter through obj(),
 * which opens and closes that object. A missing key or a JSON null both produce Data with a null
 * allGlobalProjects.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentProjectsQuery

object GlobalProjectsWrapperAdapter : Adapter<CurrentProjectsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentProjectsQuery.Data {
    var allGlobalProjects: CurrentProjectsQuery.AllGlobalProjects? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only matched field, so any other result from selectName ends the loop.
        0 -> allGlobalProjects = ProjectEdgesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CurrentProjectsQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentProjectsQuery.Data) {
    writer.name("allGlobalProjects")
    // A null value is written as JSON null instead of being omitted.
    ProjectEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
