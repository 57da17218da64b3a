package app.graphql.adapter

import app.graphql.queries.FiltersV2Query

/**
 * Adapter for FiltersV2Query.FiltersV2Data. Its single field is delegated to SpecsAdapter.
 */
object AllGlobalFlatsSpecsAdapter : K3.b_2<FiltersV2Query.FiltersV2Data> {
    private val RESPONSE_NAMES = listOf("allGlobalFlatsSpecsV2")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FiltersV2Query.FiltersV2Data {
        var allGlobalFlatsSpecsV2: FiltersV2Query.AllGlobalFlatsSpecsV2? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> allGlobalFlatsSpecsV2 = K3.d_2.b(K3.d_2.d(SpecsAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // allGlobalFlatsSpecsV2 is optional. When it is absent, the result holds null rather than
        // throwing.
        return FiltersV2Query.FiltersV2Data(
            allGlobalFlatsSpecsV2 = allGlobalFlatsSpecsV2
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FiltersV2Query.FiltersV2Data
    ) {
        writer.G("allGlobalFlatsSpecsV2")
        K3.d_2.b(K3.d_2.d(SpecsAdapter, false)).a(writer, customScalarAdapters, value.allGlobalFlatsSpecsV2)
    }
}
