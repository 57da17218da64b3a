/*
 * Converts the allGlobalFlatsV2 connection of PremisesListQuery to and from JSON. It holds a
 * nullable totalCount and a required edges list, whose entries may each be null and are handled as
 * objects by EdgeAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object FlatsConnectionAdapter : Adapter<PremisesListQuery.AllGlobalFlatsV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.AllGlobalFlatsV2 {
        var totalCount: Int? = null
        var edges: List<PremisesListQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // totalCount stays null when its key is absent or its value is JSON null.
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // edges is required, since the list itself is not wrapped in nullable(). If the
                // key never appears, the !! in the result throws NullPointerException. For
                // example, "edges": [null, {...}] gives a two-item list whose first item is null.
                1 -> edges = EdgeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> return PremisesListQuery.AllGlobalFlatsV2(totalCount = totalCount, edges = edges!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.AllGlobalFlatsV2) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name("edges")
        EdgeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }

    private val FIELD_NAMES = listOf("totalCount", "edges")
}
