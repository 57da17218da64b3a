/*
 * Converts the allGlobalProjects connection of ResidentialProjectsQuery between JSON and
 * AllGlobalProjects: an optional totalCount and a required list of edges, each edge handled by
 * EdgeAdapter. Reading follows the same steps as CityConnectionAdapter2 does for cities.
 */
package app.graphql.adapter

import app.graphql.queries.ResidentialProjectsQuery.AllGlobalProjects
import app.graphql.queries.ResidentialProjectsQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProjectConnectionAdapter2 : Adapter<AllGlobalProjects> {
    private val RESPONSE_NAMES = listOf(
            "totalCount",
            "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGlobalProjects {
        var totalCount: Int? = null
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj().nullable().list() reads a JSON array whose entries are edge objects or
                // null. An empty array gives an empty edges list.
                1 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Building fails with NullPointerException if edges never appeared, while a missing
        // totalCount simply stays null.
        return AllGlobalProjects(
                totalCount = totalCount,
                edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGlobalProjects) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGlobalProjects) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
