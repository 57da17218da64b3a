/*
 * Converts a project reference of PromosQuery, made of a name and an id, between JSON and
 * PromosQuery.Project. The caller must already have opened the JSON object.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameIdAdapter : Adapter<PromosQuery.Project> {
    private val RESPONSE_KEYS = listOf(
        "name",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromosQuery.Project {
      var name: String? = null
      var id: String? = null

      // Keys may arrive in either order, since each is matched by its index in RESPONSE_KEYS
      // rather than by its position in the stream.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both strings are required, so a response missing either key throws NullPointerException
      // from !!.
      return PromosQuery.Project(name!!, id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery.Project
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
