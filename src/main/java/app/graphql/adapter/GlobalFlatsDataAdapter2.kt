/*
 * Converts the top-level data object of ParkingInfoQuery, which holds one optional allGlobalFlats
 * connection, between JSON and ParkingInfoQuery.Data. It is the outer step of a chain:
 * GlobalFlatsConnectionAdapter reads the edge list, GlobalFlatsEdgeAdapter reads each edge and
 * FlatAdapter3 reads each node.
 */
package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GlobalFlatsDataAdapter2 : Adapter<ParkingInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("allGlobalFlats")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ParkingInfoQuery.Data {

        var allGlobalFlats: ParkingInfoQuery.AllGlobalFlats? = null

        loop@ while (true) {
            // nullable() keeps allGlobalFlats null for a JSON null. A missing key also leaves it
            // null, because no !! check follows. A repeated key keeps the last value.
            allGlobalFlats = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    GlobalFlatsConnectionAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return ParkingInfoQuery.Data(
            allGlobalFlats = allGlobalFlats,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParkingInfoQuery.Data,
    ) {
        writer.name("allGlobalFlats")
        GlobalFlatsConnectionAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.allGlobalFlats)
    }
}
