package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of [NewsPageQuery].
 */
object NewsPageAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPageQuery) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
