package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object CityConnectionAdapter : Adapter<CitiesListQuery.AllCities> {
    private val RESPONSE_KEYS = listOf("totalCount", "edges")


    /**
     * Expects the reader to be inside the object already. A repeated key overwrites the earlier
     * value. A selectName result other than 0 or 1 ends the loop.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.AllCities {
        var _totalCount: Int? = null
        var _edges: List<CitiesListQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _totalCount = Adapters.nullableInt.read(reader, customScalarAdapters)
                // The edges list itself is required, but each element may be null. Non-null
                // elements go to NodeAdapter4.
                1 -> _edges = Adapters.list(Adapters.nullable(Adapters.notNull(NodeAdapter4))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "edges" throws NullPointerException here. totalCount may stay null.
        return CitiesListQuery.AllCities(
            totalCount = _totalCount,
            edges = _edges!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.AllCities
) {
        writeConnection(writer, customScalarAdapters, value)
    }

    /**
     * Emits bare name/value pairs, totalCount first and then edges. A null totalCount is still
     * written under its key.
     */
    fun writeConnection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.AllCities) {
        writer.name("totalCount")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.notNull(NodeAdapter4))).write(writer, customScalarAdapters, value.edges
        )
    }
}
