/*
 * Converts the data object of NewsPageQuery between JSON and NewsPageQuery.Data by handing its
 * only field, news, to SectionAdapter wrapped as a nullable object. fromJson expects the caller to
 * have opened the root object already, and toJson writes into an object the caller has started.
 */
package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NewsAdapter : Adapter<NewsPageQuery.Data> {
    private val RESPONSE_NAMES = listOf("news")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPageQuery.Data {
        var news: NewsPageQuery.News? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null yields Data with news = null. No field in this object is required.
                0 -> news = SectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsPageQuery.Data(
            news = news
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPageQuery.Data
    ) {
        writer.name("news")
        SectionAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.news)
    }
}
