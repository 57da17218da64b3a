/*
 * Converts the allCities connection of CitiesListWithCurrentQuery between JSON and AllCities,
 * which holds an optional totalCount and a required list of edges. Each list entry goes through
 * CityEdgeAdapter wrapped in obj() and nullable(). The list itself therefore has to be present,
 * but any single entry may be null.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListWithCurrentQuery.AllCities
import app.graphql.queries.CitiesListWithCurrentQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CityConnectionAdapter2 : Adapter<AllCities> {
    private val RESPONSE_NAMES = listOf(
            "totalCount",
            "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllCities {
        var totalCount: Int? = null
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // list() walks the JSON array and applies the element adapter to each entry. An
                // entry of null becomes a null Edge, and an empty array gives an empty list.
                1 -> edges = CityEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges!! throws NullPointerException when the response has no edges field; for example,
        // {"totalCount": 3} alone fails here, while a missing totalCount simply stays null.
        return AllCities(
                totalCount = totalCount,
                edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllCities) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllCities) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        CityEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
