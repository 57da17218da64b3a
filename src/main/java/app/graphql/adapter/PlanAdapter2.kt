/*
 * Converts the floor object of ParkingInfoQuery between JSON and ParkingInfoQuery.Floor. The
 * object has an untyped plan value and two optional integer dimensions. FlatAdapter3 calls it
 * through obj().nullable() for its floor key, and toJson writes the three keys back in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ParkingInfoQuery

object PlanAdapter2 : Adapter<ParkingInfoQuery.Floor> {
    /**
     * The when branches use these positions: "plan" is 0, "planWidth" is 1 and "planHeight" is 2.
     */
    private val RESPONSE_NAMES = listOf("plan", "planWidth", "planHeight")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParkingInfoQuery.Floor {
        var plan: Any? = null
        var planWidth: Int? = null
        var planHeight: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // plan is typed Any?, so NullableAnyAdapter keeps whatever JSON value sits there
                // as an untyped value; callers must inspect its type themselves.
                0 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // Width and height go through the same NullableIntAdapter call. Keep them in step if one
                // changes.
                1 -> planWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> planHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are optional, so no !! can throw here; an empty object gives a Floor
        // with every field null.
        return ParkingInfoQuery.Floor(
            plan = plan,
            planWidth = planWidth,
            planHeight = planHeight
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParkingInfoQuery.Floor
    ) {
        writer.name("plan")
        // plan goes back out through the same NullableAnyAdapter, so the value read in can be
        // written unchanged.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.plan)
        writer.name("planWidth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.planWidth)
        writer.name("planHeight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.planHeight)
    }
}
