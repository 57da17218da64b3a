/*
 * Reads and writes the allGlobalProjects object of ProjectsQuery, whose only key is an edges
 * array. Any array element may be null; otherwise GlobalProjectEdgeAdapter decodes it through
 * obj(), which supplies the enclosing braces, so that adapter only sees the inner keys.
 */
package app.graphql.adapter

import app.graphql.queries.ProjectsQuery.AllGlobalProjects
import app.graphql.queries.ProjectsQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionEdgesAdapter : Adapter<AllGlobalProjects> {
  private val FIELD_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllGlobalProjects {
    var edges: List<Edge?>? = null
    loop@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> edges =
            GlobalProjectEdgeAdapter.obj().nullable().list().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // edges is required. If the key never appears, the !! throws NullPointerException, while an
    // empty array is accepted and gives an empty list.
    return AllGlobalProjects(
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllGlobalProjects,
  ) {
    // toJson writes only the key and its value; the surrounding braces come from the obj() wrapper
    // that AllGlobalProjectsAdapter puts around this adapter.
    writer.name("edges")
    GlobalProjectEdgeAdapter.obj().nullable().list().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
