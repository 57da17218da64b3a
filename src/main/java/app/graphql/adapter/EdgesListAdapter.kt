/*
 * Reads and writes OtherProjectsQuery.AllGlobalProjects, whose only field is a required list of
 * edges in which each entry may be null. Each entry is handed to NodeHolderAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OtherProjectsQuery

object EdgesListAdapter : Adapter<OtherProjectsQuery.AllGlobalProjects> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtherProjectsQuery.AllGlobalProjects {
    var edges: List<OtherProjectsQuery.Edge?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() walks the array, nullable() turns a JSON null entry into a null element, and
        // obj() opens and closes each edge object around NodeHolderAdapter.
        0 -> edges = NodeHolderAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OtherProjectsQuery.AllGlobalProjects(
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherProjectsQuery.AllGlobalProjects) {
    writer.name("edges")
    NodeHolderAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("edges")
}
