/*
 * Converts a NewsPageQuery.City between JSON and Kotlin, with id and name both read and written as
 * non-null strings through StringAdapter. The caller must open the enclosing object before
 * fromJson and provide one around toJson, which writes id first and then name.
 */
package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Generated data adapter for the nested City object (id, name)
object IdNameAdapter2 : Adapter<NewsPageQuery.City> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPageQuery.City {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are mandatory. If either name never appears, its local stays null and !!
        // throws NullPointerException.
        return NewsPageQuery.City(
            id = id!!,
            name = name!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPageQuery.City
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
