/*
 * Converts one project entry of NewsPageQuery, with an id, a name and an optional city, between
 * JSON and NewsPageQuery.Project. SectionAdapter reads a list of these for a news item's projects.
 * The nested city object goes through IdNameAdapter2.
 */
package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProjectAdapter9 : Adapter<NewsPageQuery.Project> {
    private val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "city",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPageQuery.Project {
      var id: String? = null
      var name: String? = null
      var city: NewsPageQuery.City? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets city be JSON null, and obj() opens and closes the city object around
          // IdNameAdapter2.
          2 -> city = IdNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and name must both have been read, or !! throws. city stays null when its key was
      // absent.
      return NewsPageQuery.Project(id!!, name!!, city)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPageQuery.Project
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("city")
        IdNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    }
}
