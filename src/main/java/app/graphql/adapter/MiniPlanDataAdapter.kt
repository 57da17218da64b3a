package app.graphql.adapter

import app.graphql.queries.PremiseCompassQuery

object MiniPlanDataAdapter : K3.b_2<PremiseCompassQuery.Building2> {
    /**
     * The branch numbers in b follow this order. Changing the list without changing the branches
     * would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("compassAzimuth", "compassStreetTop", "compassStreetRight", "compassStreetBottom", "compassStreetLeft", "miniPlan", "miniPlanWidth", "miniPlanHeight", "sectionSet")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): PremiseCompassQuery.Building2 {
        var compassAzimuth: Int? = null
        var compassStreetTop: String? = null
        var compassStreetRight: String? = null
        var compassStreetBottom: String? = null
        var compassStreetLeft: String? = null
        var miniPlan: Any? = null
        var miniPlanWidth: Int? = null
        var miniPlanHeight: Int? = null
        var sectionSet: List<PremiseCompassQuery.SectionSet?>? = null
        while (true) {
            // Any result other than 0 to 8 ends the loop. Fields never read keep their null start
            // value.
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> compassAzimuth = K3.d_2.b.b(reader, customScalarAdapters)
                1 -> compassStreetTop = K3.d_2.a.b(reader, customScalarAdapters)
                2 -> compassStreetRight = K3.d_2.a.b(reader, customScalarAdapters)
                3 -> compassStreetBottom = K3.d_2.a.b(reader, customScalarAdapters)
                4 -> compassStreetLeft = K3.d_2.a.b(reader, customScalarAdapters)
                5 -> miniPlan = K3.d_2.m.b(reader, customScalarAdapters)
                6 -> miniPlanWidth = K3.d_2.k.b(reader, customScalarAdapters)
                7 -> miniPlanHeight = K3.d_2.k.b(reader, customScalarAdapters)
                // sectionSet is a list whose entries may be null, and each entry goes through
                // NumberMiniPlanCenterAdapter.
                8 -> sectionSet = K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(NumberMiniPlanCenterAdapter, false, 1, null)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // compassAzimuth and the four compassStreet fields must have been read as non-null, or !!
        // throws NullPointerException. The mini plan and section fields may stay null.
        return PremiseCompassQuery.Building2(
            compassAzimuth = compassAzimuth!!,
            compassStreetTop = compassStreetTop!!,
            compassStreetRight = compassStreetRight!!,
            compassStreetBottom = compassStreetBottom!!,
            compassStreetLeft = compassStreetLeft!!,
            miniPlan = miniPlan,
            miniPlanWidth = miniPlanWidth,
            miniPlanHeight = miniPlanHeight,
            sectionSet = sectionSet
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: PremiseCompassQuery.Building2,
    ) {
        // All nine keys are written every time, in this fixed order, with null values included.
        writer.G("compassAzimuth")
        K3.d_2.b.a(writer, customScalarAdapters, value.compassAzimuth)
        writer.G("compassStreetTop")
        K3.d_2.a.a(writer, customScalarAdapters, value.compassStreetTop)
        writer.G("compassStreetRight")
        K3.d_2.a.a(writer, customScalarAdapters, value.compassStreetRight)
        writer.G("compassStreetBottom")
        K3.d_2.a.a(writer, customScalarAdapters, value.compassStreetBottom)
        writer.G("compassStreetLeft")
        K3.d_2.a.a(writer, customScalarAdapters, value.compassStreetLeft)
        writer.G("miniPlan")
        K3.d_2.m.a(writer, customScalarAdapters, value.miniPlan)
        writer.G("miniPlanWidth")
        K3.d_2.k.a(writer, customScalarAdapters, value.miniPlanWidth)
        writer.G("miniPlanHeight")
        K3.d_2.k.a(writer, customScalarAdapters, value.miniPlanHeight)
        writer.G("sectionSet")
        K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(NumberMiniPlanCenterAdapter, false, 1, null)))).a(writer, customScalarAdapters, value.sectionSet)
    }
}
