/*
 * Top-level adapter for the OtherProjectsQuery data. It reads or writes only allGlobalProjects and
 * lets EdgesListAdapter, wrapped in obj(), handle the object inside. The field is nullable, so a
 * response that lacks it or sends null yields Data with allGlobalProjects set to null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OtherProjectsQuery

object GlobalProjectsListAdapter : Adapter<OtherProjectsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtherProjectsQuery.Data {
    var allGlobalProjects: OtherProjectsQuery.AllGlobalProjects? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null without calling EdgesListAdapter, so the
        // required edges check there only applies when an object is present.
        0 -> allGlobalProjects = EdgesListAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return OtherProjectsQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherProjectsQuery.Data) {
    writer.name("allGlobalProjects")
    // Writes the name even for a null value, which produces "allGlobalProjects": null.
    EdgesListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
