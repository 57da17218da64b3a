/*
 * Reads and writes NewsPageQuery.Kind, an object with one required string name, working inside
 * braces that its caller opens and closes. toJson always writes the name field.
 */
package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Generated data adapter for the nested Kind object (name)
object NameAdapter4 : Adapter<NewsPageQuery.Kind> {
    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPageQuery.Kind {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without name leaves the local null, and !! then throws instead of returning a
        // Kind.
        return NewsPageQuery.Kind(name = name!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPageQuery.Kind
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
