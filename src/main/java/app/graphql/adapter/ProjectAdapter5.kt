package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery

/**
 * Same shape as ReplacedPriceAdapter2 but for ParkingInfoQuery.Project, with slug in place of
 * name.
 */
object ProjectAdapter5 : K3.b_2<ParkingInfoQuery.Project> {
    private val RESPONSE_NAMES = listOf("slug", "isReplacePrice", "replacedPrice")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): ParkingInfoQuery.Project {
        var slug: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> slug = K3.d_2.a.b(reader, customScalarAdapters)
                1 -> isReplacePrice = K3.d_2.l.b(reader, customScalarAdapters)
                2 -> replacedPrice = K3.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // slug is required, so slug!! throws NullPointerException if it never arrived. The price
        // fields may stay null.
        return ParkingInfoQuery.Project(
            slug = slug!!,
            isReplacePrice = isReplacePrice,
            replacedPrice = replacedPrice
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ParkingInfoQuery.Project
    ) {
        writer.G("slug")
        K3.d_2.a.a(writer, customScalarAdapters, value.slug)
        writer.G("isReplacePrice")
        K3.d_2.l.a(writer, customScalarAdapters, value.isReplacePrice)
        writer.G("replacedPrice")
        K3.d_2.i.a(writer, customScalarAdapters, value.replacedPrice)
    }
}
