/*
 * Reads and writes the projects connection inside an AllOfficesQuery office node, which holds only
 * an edges array. BuildingAdapter2 reaches it through obj().
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter4 : Adapter<AllOfficesQuery.Projects> {
    private val RESPONSE_KEYS = listOf(
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery.Projects {
      var edges: List<AllOfficesQuery.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // list() reads a JSON array whose elements may be null, so the result can hold null
          // entries. NodeAdapter3 parses each non-null entry as an object.
          0 -> edges = NodeAdapter3.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // edges is required: if the key never appeared, !! throws here. An empty array gives an
      // empty list and does not throw.
      return AllOfficesQuery.Projects(edges!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Projects
    ) {
        writer.name("edges")
        NodeAdapter3.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
