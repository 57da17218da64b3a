/*
 * Converts the top-level Data of ProjectsQuery between JSON and Kotlin objects through its single
 * allGlobalProjects key. The nested object goes to ConnectionEdgesAdapter, which in turn hands
 * each edge to GlobalProjectEdgeAdapter, so the three adapters together read or write the whole
 * allGlobalProjects.edges[].node tree.
 */
package app.graphql.adapter

import app.graphql.queries.ProjectsQuery.AllGlobalProjects
import app.graphql.queries.ProjectsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AllGlobalProjectsAdapter : Adapter<Data> {
  private val FIELD_NAMES = listOf("allGlobalProjects")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var allGlobalProjects: AllGlobalProjects? = null
    // selectName gives 0 for the allGlobalProjects key, and any other result ends the loop. A
    // repeated key simply overwrites the earlier value.
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> allGlobalProjects =
            ConnectionEdgesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // The field stays nullable here, so a missing key or a JSON null both give
    // Data(allGlobalProjects = null) instead of an exception.
    return Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("allGlobalProjects")
    ConnectionEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.allGlobalProjects)
  }
}
