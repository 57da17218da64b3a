package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery

/**
 * Adapter for ParkingInfoQuery.Node. The nested floor and project fields are delegated to
 * PlanAdapter2 and ProjectAdapter5.
 */
object FlatAdapter3 : K3.b_2<ParkingInfoQuery.Node> {
    /**
     * The when branches below follow this list's order, so index 7 is floor and 8 is project.
     * Reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("id", "area", "rooms", "fullFinalPrice", "number", "planHover", "status", "floor", "project")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): ParkingInfoQuery.Node {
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
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> id = K3.d_2.a.b(reader, customScalarAdapters)
                1 -> area = K3.d_2.c.b(reader, customScalarAdapters)
                2 -> rooms = K3.d_2.k.b(reader, customScalarAdapters)
                3 -> fullFinalPrice = K3.d_2.c.b(reader, customScalarAdapters)
                4 -> number = K3.d_2.a.b(reader, customScalarAdapters)
                5 -> planHover = K3.d_2.i.b(reader, customScalarAdapters)
                6 -> status = K3.d_2.k.b(reader, customScalarAdapters)
                7 -> floor = K3.d_2.b(K3.d_2.d(PlanAdapter2, false)).b(reader, customScalarAdapters)
                8 -> project = K3.d_2.b(K3.d_2.d(ProjectAdapter5, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, area, fullFinalPrice and number are required, and each throws NullPointerException
        // via !! if never read. The other five may be null.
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
     * Writes all nine keys in RESPONSE_NAMES order, using the same adapters as the read path.
     */
    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: ParkingInfoQuery.Node) {
        writer.G("id")
        K3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.G("area")
        K3.d_2.c.a(writer, customScalarAdapters, value.area)
        writer.G("rooms")
        K3.d_2.k.a(writer, customScalarAdapters, value.rooms)
        writer.G("fullFinalPrice")
        K3.d_2.c.a(writer, customScalarAdapters, value.fullFinalPrice)
        writer.G("number")
        K3.d_2.a.a(writer, customScalarAdapters, value.number)
        writer.G("planHover")
        K3.d_2.i.a(writer, customScalarAdapters, value.planHover)
        writer.G("status")
        K3.d_2.k.a(writer, customScalarAdapters, value.status)
        writer.G("floor")
        K3.d_2.b(K3.d_2.d(PlanAdapter2, false)).a(writer, customScalarAdapters, value.floor)
        writer.G("project")
        K3.d_2.b(K3.d_2.d(ProjectAdapter5, false)).a(writer, customScalarAdapters, value.project)
    }
}
