package app.graphql.adapter

import app.graphql.queries.PremiseCompassQuery

object PoiAngleAdapter : K3.b_2<PremiseCompassQuery.MiniPlanPoint> {
    private val RESPONSE_NAMES = listOf("miniplanpointangleSet", "ppoi")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): PremiseCompassQuery.MiniPlanPoint {
        var miniplanpointangleSet: List<PremiseCompassQuery.MiniplanpointangleSet>? = null
        var ppoi: String? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                // Entries of this list are built by IdAngleAdapter and are typed non-null.
                0 -> miniplanpointangleSet = K3.d_2.a(K3.d_2.d(IdAngleAdapter, false, 1, null)).b(reader, customScalarAdapters)
                1 -> ppoi = K3.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // miniplanpointangleSet is required, so !! throws NullPointerException if it is absent or
        // null. ppoi may stay null.
        return PremiseCompassQuery.MiniPlanPoint(
            miniplanpointangleSet = miniplanpointangleSet!!,
            ppoi = ppoi
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: PremiseCompassQuery.MiniPlanPoint,
    ) {
        writer.G("miniplanpointangleSet")
        K3.d_2.a(K3.d_2.d(IdAngleAdapter, false, 1, null)).d(writer, customScalarAdapters, value.miniplanpointangleSet)
        writer.G("ppoi")
        K3.d_2.i.a(writer, customScalarAdapters, value.ppoi)
    }
}
