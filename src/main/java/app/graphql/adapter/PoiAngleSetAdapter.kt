package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.Angle
import app.graphql.queries.PremiseImagesQuery.Compass

object PoiAngleSetAdapter : K3.b_2<Compass> {
    private val RESPONSE_NAMES: List<String> = listOf("ppoi", "miniplanpointangleSet")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Compass {
        var _ppoi: String? = null
        var _miniplanpointangleSet: List<Angle>? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _ppoi = K3.d_2.i.b(reader, customScalarAdapters)
                1 -> _miniplanpointangleSet = K3.d_2.a(K3.d_2.d(AngleAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The cast drops nullability. If "miniplanpointangleSet" never appears, it throws, while a
        // missing ppoi just stays null.
        @Suppress("UNCHECKED_CAST")
        return Compass(
            ppoi = _ppoi,
            miniplanpointangleSet = _miniplanpointangleSet as List<Angle>
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Compass) {
        writer.G("ppoi")
        K3.d_2.i.a(writer, customScalarAdapters, value.ppoi)

        writer.G("miniplanpointangleSet")
        // Elements are typed as non-null Angle, unlike the edge lists elsewhere. The element
        // adapter here has no extra wrapping step.
        K3.d_2.a(K3.d_2.d(AngleAdapter, false)).d(writer, customScalarAdapters, value.miniplanpointangleSet)
    }
}
