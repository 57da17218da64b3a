package app.graphql.adapter

import app.graphql.queries.FiltersV2Query

object SpecsAdapter : K3.b_2<FiltersV2Query.AllGlobalFlatsSpecsV2> {
    private val RESPONSE_NAMES = listOf("specs")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FiltersV2Query.AllGlobalFlatsSpecsV2 {
        // specs stays an untyped Any?, so callers must interpret its structure themselves. If
        // specs is absent, it is left null.
        var specs: Any? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> specs = K3.d_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FiltersV2Query.AllGlobalFlatsSpecsV2(
            specs = specs
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FiltersV2Query.AllGlobalFlatsSpecsV2
    ) {
        // The key is written whatever specs holds.
        writer.G("specs")
        K3.d_2.m.a(writer, customScalarAdapters, value.specs)
    }
}
