/*
 * Reads and writes the allNews connection, made of an optional totalCount and a required edges
 * list. Each edge is handled by NewsEdgeAdapter through obj(), nullable() and list(). fromJson
 * collects the fields by key index and then builds AllNews; writeConnection emits the same two
 * keys in the same order.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NewsConnectionAdapter : Adapter<NewsQuery.AllNews> {
    /**
     * Index 0 is totalCount and index 1 is edges; the when branches depend on this order.
     */
    private val RESPONSE_KEYS = listOf("totalCount", "edges")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.AllNews {
        var _totalCount: Int? = null
        var _edges: List<NewsQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // JSON null elements become null Edge entries; only the list as a whole is
                // mandatory.
                1 -> _edges = NewsEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When edges is missing, `_edges!!` throws NullPointerException and parsing of the whole
        // response fails; totalCount may be absent or null.
        return NewsQuery.AllNews(
            totalCount = _totalCount,
            edges = _edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.AllNews
) {
        writeConnection(writer, customScalarAdapters, value)
    }

    fun writeConnection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.AllNews) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        // The list is written with the same wrapper chain used for reading, so the round trip
        // keeps null entries.
        NewsEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges
        )
    }
}
