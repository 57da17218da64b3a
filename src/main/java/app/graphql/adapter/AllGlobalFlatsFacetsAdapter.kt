package app.graphql.adapter

import app.graphql.queries.FlatsCountV2Query

/**
 * Top-level wrapper for "allGlobalFlatsFacetsV2" that delegates to FacetsCountAdapter. No !! is
 * applied, so a reply without this field yields data holding null.
 */
object AllGlobalFlatsFacetsAdapter : K3.b_2<FlatsCountV2Query.FlatsCountV2Data> {
    private val RESPONSE_NAMES = listOf("allGlobalFlatsFacetsV2")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FlatsCountV2Query.FlatsCountV2Data {
        var allGlobalFlatsFacetsV2: FlatsCountV2Query.FlatsFacetsResult? = null
        while(true){
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> allGlobalFlatsFacetsV2 = K3.d_2.b(K3.d_2.d(FacetsCountAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlatsCountV2Query.FlatsCountV2Data(
            allGlobalFlatsFacetsV2 =  allGlobalFlatsFacetsV2
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FlatsCountV2Query.FlatsCountV2Data
    ) {
        // The key is written even when the value is null.
        writer.G("allGlobalFlatsFacetsV2")
        K3.d_2.b(K3.d_2.d(FacetsCountAdapter, false, 1, null)).a(writer, customScalarAdapters, value.allGlobalFlatsFacetsV2)
    }
}
