/*
 * Top-level adapter for the ResidentialProjectsShortQuery data. It reads or writes the single
 * allGlobalProjects field and passes the nested object to ProjectConnectionAdapter. The field is
 * optional: a missing key and a JSON null both leave it null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsShortQuery

object GlobalProjectsAdapter : Adapter<ResidentialProjectsShortQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsShortQuery.Data {
    var allGlobalProjects: ResidentialProjectsShortQuery.AllGlobalProjects? = null
    while(true) {
      // The loop ends as soon as selectName returns anything other than 0, which is the index of
      // allGlobalProjects in RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allGlobalProjects = ProjectConnectionAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ResidentialProjectsShortQuery.Data(
      allGlobalProjects = allGlobalProjects
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery.Data) {
    writer.name("allGlobalProjects")
    // When the value is null, the field is still written, as JSON null, because the name is
    // emitted first.
    ProjectConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalProjects)
  }

  private val RESPONSE_NAMES: List<String> = listOf("allGlobalProjects")
}
