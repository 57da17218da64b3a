/*
 * Converts one node of ParkingInfoQuery between JSON and ParkingInfoQuery.Node. fromJson reads
 * nine keys into locals and hands two nested objects to PlanAdapter2 (floor) and ProjectAdapter5
 * (project), each wrapped by obj() and nullable(). It then builds the Node, with some fields
 * required and the rest optional. toJson writes all nine keys back in list order, using the same
 * adapters.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ParkingInfoQuery

object FlatAdapter3 : Adapter<ParkingInfoQuery.Node> {
    /**
     * The when branches below rely on this order; for example "status" is index 6 and "project" is
     * index 8.
     */
    private val RESPONSE_NAMES = listOf("id", "area", "rooms", "fullFinalPrice", "number", "planHover", "status", "floor", "project")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParkingInfoQuery.Node {
        // id, area, fullFinalPrice and number are required by the !! at the end. rooms, planHover,
        // status, floor and project may stay null.
        var id: String? = null
        var area: Double? = null
        var rooms: Int? = null
        var fullFinalPrice: Double? = null
        var number: String? = null
        var planHover: String? = null
        var status: Int? = null
        var floor: ParkingInfoQuery.Floor? = null
        var project: ParkingInfoQuery.Project? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> area = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // rooms and status go through NullableIntAdapter, so "rooms": null is accepted and
                // stored as null.
                2 -> rooms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> fullFinalPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> planHover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // For a JSON null, nullable() gives a null floor without calling PlanAdapter2;
                // otherwise obj() opens the object that PlanAdapter2 reads.
                7 -> floor = PlanAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> project = ProjectAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If, say, "fullFinalPrice" is missing from the response, its local is still null and the
        // !! throws NullPointerException before any Node exists.
        return ParkingInfoQuery.Node(
            id = id!!,
            area = area!!,
            rooms = rooms,
            fullFinalPrice = fullFinalPrice!!,
            number = number!!,
            planHover = planHover,
            status = status,
            floor = floor,
            project = project
        )
    }

    /**
     * Optional fields that are null are written as explicit JSON nulls, so every key appears in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParkingInfoQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("area")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.area)
        writer.name("rooms")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rooms)
        writer.name("fullFinalPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.fullFinalPrice)
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("planHover")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.planHover)
        writer.name("status")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("floor")
        PlanAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.floor)
        writer.name("project")
        ProjectAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }
}
