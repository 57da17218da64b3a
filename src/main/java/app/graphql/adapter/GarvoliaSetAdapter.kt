/*
 * Builds a Project3dTourQuery.Node from its single garvoliaSet field and writes it back. Each list
 * entry goes through GarvoliaItemAdapter wrapped by obj(). Neither the list nor its items has a
 * nullable() wrapper, so a JSON null at either level is not read as null by these wrappers.
 */
package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads the garvoliaSet list of a Node. Unlike the edge lists, its items are not nullable.
 */
object GarvoliaSetAdapter : Adapter<Project3dTourQuery.Node> {
    private val RESPONSE_NAMES = listOf("garvoliaSet")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Project3dTourQuery.Node {

        var garvoliaSet: List<Project3dTourQuery.GarvoliaSet>? = null

        loop@ while (true) {
            // Each match replaces the whole list, so a repeated key keeps only the last list. Any
            // other index ends the loop.
            garvoliaSet = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    GarvoliaItemAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // A missing garvoliaSet key throws NullPointerException here.
        return Project3dTourQuery.Node(
            garvoliaSet = garvoliaSet!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Project3dTourQuery.Node,
    ) {
        writer.name("garvoliaSet")
        // The wrappers are in the same order as in fromJson, so a Node written here reads back the
        // same way.
        GarvoliaItemAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.garvoliaSet)
    }
}
