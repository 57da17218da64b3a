package app.graphql.adapter

import app.graphql.queries.NewsQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object AllNewsAdapter2 : Adapter<NewsQuery.Data> {
    private val RESPONSE_KEYS = listOf("allNews")

    /**
     * Root of the news response. "allNews" may be missing or null, and either case leaves the
     * field null without an error.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.Data {
        var _allNews: NewsQuery.AllNews? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A non-null value is parsed by NewsConnectionAdapter, which throws when "edges"
                // is missing.
                0 -> _allNews = Adapters.nullable(Adapters.notNull(NewsConnectionAdapter)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsQuery.Data(
            allNews = _allNews
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Data
    ) {
        writeAllNews(writer, customScalarAdapters, value)
    }

    /**
     * The "allNews" key is always written, as null when the value is absent.
     */
    fun writeAllNews(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Data) {
        writer.name("allNews")
        Adapters.nullable(Adapters.notNull(NewsConnectionAdapter)).write(writer, customScalarAdapters, value.allNews)
    }
}
