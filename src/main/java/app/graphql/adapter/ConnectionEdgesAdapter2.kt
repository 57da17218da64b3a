/*
 * Reads and writes the object that holds an edges list for PremisesInfoQuery.AllGlobalFlatsV2,
 * passing each list element to ConnectionEdgeAdapter through obj(), nullable() and list(). It
 * reads and writes bare fields and never calls beginObject or endObject, so its caller must open
 * and close the surrounding JSON object.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionEdgesAdapter2 : Adapter<PremisesInfoQuery.AllGlobalFlatsV2> {
    /**
     * Each name's position is the number of its branch in fromJson, so reordering the list means
     * renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery.AllGlobalFlatsV2 {
        var edges: List<PremisesInfoQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = ConnectionEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without an edges key leaves the local null, and the !! throws; null elements
        // inside the list are kept as they are.
        return PremisesInfoQuery.AllGlobalFlatsV2(edges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesInfoQuery.AllGlobalFlatsV2) {
        writer.name("edges")
        ConnectionEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
