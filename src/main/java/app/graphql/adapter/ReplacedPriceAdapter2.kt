package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery

/**
 * Reads and writes SimilarFlatsQuery.Project using the three fields listed in RESPONSE_NAMES.
 */
object ReplacedPriceAdapter2 : K3.b_2<SimilarFlatsQuery.Project> {
    private val RESPONSE_NAMES = listOf("name", "isReplacePrice", "replacedPrice")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): SimilarFlatsQuery.Project {
        var name: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            // The branch numbers follow the order of RESPONSE_NAMES. Any other result ends the
            // loop.
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> name = K3.d_2.a.b(reader, customScalarAdapters)
                1 -> isReplacePrice = K3.d_2.l.b(reader, customScalarAdapters)
                2 -> replacedPrice = K3.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is required, so name!! throws NullPointerException if it never arrived. The two
        // price fields may stay null.
        return SimilarFlatsQuery.Project(
            name = name!!,
            isReplacePrice = isReplacePrice,
            replacedPrice = replacedPrice
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: SimilarFlatsQuery.Project) {
        writer.G("name")
        K3.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.G("isReplacePrice")
        K3.d_2.l.a(writer, customScalarAdapters, value.isReplacePrice)
        writer.G("replacedPrice")
        K3.d_2.i.a(writer, customScalarAdapters, value.replacedPrice)
    }
}
