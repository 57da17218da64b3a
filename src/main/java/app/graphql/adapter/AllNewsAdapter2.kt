/*
 * Converts the top-level data of the news query between JSON and NewsQuery.Data. Its one field,
 * allNews, is delegated to NewsConnectionAdapter wrapped in obj() and nullable(), so a JSON null
 * or a missing key both end as a null allNews.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AllNewsAdapter2 : Adapter<NewsQuery.Data> {
    /**
     * Index 0 from selectName means "allNews"; adding keys means adding matching when branches in
     * the same order.
     */
    private val RESPONSE_KEYS = listOf("allNews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.Data {
        var _allNews: NewsQuery.AllNews? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // If the key repeats, the later value overwrites the earlier one.
                0 -> _allNews = NewsConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsQuery.Data(
            allNews = _allNews
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Data
    ) {
        writeAllNews(writer, customScalarAdapters, value)
    }

    fun writeAllNews(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Data) {
        // The name is written before the value; the surrounding braces belong to the caller.
        writer.name("allNews")
        NewsConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allNews)
    }
}
