/*
 * Converts Result2, the edges wrapper of Project3dTourQuery, between JSON and its required list of
 * edges. Each edge is read by NodeWrapperAdapter2 through obj().nullable(), so a single edge may
 * be JSON null, but the list itself has no nullable() wrapper.
 */
package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GarvoliaSetEdgesAdapter : Adapter<Project3dTourQuery.Result2> {
    private val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Project3dTourQuery.Result2 {

        var edges: List<Project3dTourQuery.Edge?>? = null

        loop@ while (true) {
            // A repeated edges key replaces the list, and any other index ends the loop.
            edges = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    NodeWrapperAdapter2.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // edges is required; if the key never appeared, !! throws NullPointerException.
        return Project3dTourQuery.Result2(
            edges = edges!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Project3dTourQuery.Result2,
    ) {
        writer.name("edges")
        NodeWrapperAdapter2.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.edges)
    }
}
