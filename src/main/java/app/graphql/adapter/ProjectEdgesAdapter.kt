/*
 * Maps CurrentProjectsQuery.AllGlobalProjects, whose only field is a required edges list with
 * nullable entries. Each entry is delegated to NodeWrapperAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentProjectsQuery

object ProjectEdgesAdapter : Adapter<CurrentProjectsQuery.AllGlobalProjects> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentProjectsQuery.AllGlobalProjects {
    var edges: List<CurrentProjectsQuery.Edge?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() reads the array, nullable() keeps JSON null entries as null, and obj() opens and
        // closes each edge object around NodeWrapperAdapter.
        0 -> edges = NodeWrapperAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentProjectsQuery.AllGlobalProjects(
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentProjectsQuery.AllGlobalProjects) {
    writer.name("edges")
    NodeWrapperAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("edges")
}
