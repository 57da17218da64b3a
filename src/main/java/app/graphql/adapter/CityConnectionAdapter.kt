/*
 * Reads and writes the allCities connection: an optional totalCount and a required edges list. The
 * list items go through NodeAdapter4 with obj(), nullable() and list(). Reading fills one local
 * per key inside a selectName loop, then builds AllCities; writing emits both keys in the same
 * order.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CityConnectionAdapter : Adapter<CitiesListQuery.AllCities> {
    /**
     * List order fixes the indexes the when uses: 0 is totalCount and 1 is edges.
     */
    private val RESPONSE_KEYS = listOf("totalCount", "edges")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.AllCities {
        var _totalCount: Int? = null
        var _edges: List<CitiesListQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Individual elements may be JSON null and become null entries, but the list
                // itself is not wrapped in nullable().
                1 -> _edges = NodeAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without edges makes `_edges!!` throw NullPointerException instead of building
        // a partial object; a missing totalCount simply stays null.
        return CitiesListQuery.AllCities(
            totalCount = _totalCount,
            edges = _edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.AllCities
) {
        writeConnection(writer, customScalarAdapters, value)
    }

    fun writeConnection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.AllCities) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        // The write wrapping matches the read wrapping, so written output parses back with
        // fromJson.
        writer.name("edges")
        NodeAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges
        )
    }
}
