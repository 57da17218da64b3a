package app.graphql.adapter

import app.graphql.queries.FlatsCountV2Query

object FacetsCountAdapter : K3.b_2<FlatsCountV2Query.FlatsFacetsResult> {
    private val RESPONSE_NAMES = listOf("count", "facets")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FlatsCountV2Query.FlatsFacetsResult {
        var count: Int? = null
        var facets: Any? = null
        // Any result other than 0 or 1 ends the loop.
        while(true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> count = K3.d_2.k.b(reader, customScalarAdapters)
                1 -> facets = K3.d_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a reply lacking count or facets still builds a result with those
        // fields null.
        return FlatsCountV2Query.FlatsFacetsResult(
            count = count,
            facets = facets
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FlatsCountV2Query.FlatsFacetsResult
    ) {
        writer.G("count")
        K3.d_2.k.a(writer, customScalarAdapters, value.count)
        writer.G("facets")
        K3.d_2.m.a(writer, customScalarAdapters, value.facets)
    }
}
