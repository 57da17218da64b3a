/*
 * Maps ResidentialProjectsShortQuery.AllGlobalProjects: an optional totalCount and a required list
 * of edges whose entries may be null. Each entry is read or written by NodeAdapter inside an
 * object wrapper.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsShortQuery

object ProjectConnectionAdapter : Adapter<ResidentialProjectsShortQuery.AllGlobalProjects> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsShortQuery.AllGlobalProjects {
    var totalCount: Int? = null
    var edges: List<ResidentialProjectsShortQuery.Edge?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // totalCount is nullable, so it can be missing or null without failing.
        0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // list() iterates the array, nullable() maps null entries to null, and obj() opens each
        // edge object for NodeAdapter. For example, [null, {"node": null}] yields two elements:
        // null, and an Edge with a null node.
        1 -> edges = NodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResidentialProjectsShortQuery.AllGlobalProjects(
      totalCount = totalCount,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery.AllGlobalProjects) {
    writer.name("totalCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    // Edges are written after totalCount, in the same order as RESPONSE_NAMES.
    NodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges")
}
