package app.graphql.adapter

import app.graphql.queries.NewsQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object NewsConnectionAdapter : Adapter<NewsQuery.AllNews> {
    private val RESPONSE_KEYS = listOf("totalCount", "edges")


    /**
     * Expects the reader to be inside the object already. A repeated key overwrites the earlier
     * value. A selectName result other than 0 or 1 ends the loop.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.AllNews {
        var _totalCount: Int? = null
        var _edges: List<NewsQuery.Edge?>? = null
        while (true) {
            // The branch numbers are positions in RESPONSE_KEYS, so reordering that list remaps
            // the fields.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _totalCount = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> _edges = Adapters.list(Adapters.nullable(Adapters.notNull(NewsEdgeAdapter))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "edges" throws NullPointerException here. A missing totalCount stays
        // null.
        return NewsQuery.AllNews(
            totalCount = _totalCount,
            edges = _edges!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.AllNews
) {
        writeConnection(writer, customScalarAdapters, value)
    }

    /**
     * Emits bare name/value pairs in the fixed order totalCount, edges. An element of edges may be
     * null.
     */
    fun writeConnection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.AllNews) {
        writer.name("totalCount")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.notNull(NewsEdgeAdapter))).write(writer, customScalarAdapters, value.edges
        )
    }
}
