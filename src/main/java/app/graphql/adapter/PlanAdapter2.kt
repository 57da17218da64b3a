package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery

/**
 * Adapter for ParkingInfoQuery.Floor. Every field is optional, so a response missing all three
 * still yields a Floor of nulls.
 */
object PlanAdapter2 : K3.b_2<ParkingInfoQuery.Floor> {
    private val RESPONSE_NAMES = listOf("plan", "planWidth", "planHeight")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): ParkingInfoQuery.Floor {
        var plan: Any? = null
        var planWidth: Int? = null
        var planHeight: Int? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> plan = K3.d_2.m.b(reader, customScalarAdapters)
                // Width and height go through the same K3.d_2.k call. Keep them in step if one
                // changes.
                1 -> planWidth = K3.d_2.k.b(reader, customScalarAdapters)
                2 -> planHeight = K3.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ParkingInfoQuery.Floor(
            plan = plan,
            planWidth = planWidth,
            planHeight = planHeight
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ParkingInfoQuery.Floor
    ) {
        // All three keys are written unconditionally, in RESPONSE_NAMES order.
        writer.G("plan")
        K3.d_2.m.a(writer, customScalarAdapters, value.plan)
        writer.G("planWidth")
        K3.d_2.k.a(writer, customScalarAdapters, value.planWidth)
        writer.G("planHeight")
        K3.d_2.k.a(writer, customScalarAdapters, value.planHeight)
    }
}
