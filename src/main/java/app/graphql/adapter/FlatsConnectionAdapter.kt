package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

object FlatsConnectionAdapter : b_2<PremisesListQuery.AllGlobalFlats> {
    override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.AllGlobalFlats {
        var totalCount: Int? = null
        var edges: List<PremisesListQuery.Edge?>? = null
        while (true) {
            // Index 0 is totalCount and 1 is edges. Ending without edges throws
            // NullPointerException from edges!!, while totalCount may stay null.
            when (reader.K1(FIELD_NAMES)) {
                0 -> totalCount = d_2.k.b(reader, customScalarAdapters)
                // Entries of the list may be null. Only the list itself is required.
                1 -> edges = d_2.a(d_2.b(d_2.d(EdgeAdapter2))).b(reader, customScalarAdapters)
                else -> return PremisesListQuery.AllGlobalFlats(totalCount = totalCount, edges = edges!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.AllGlobalFlats) {
        writer.G("totalCount")
        d_2.k.a(writer, customScalarAdapters, value.totalCount)

        writer.G("edges")
        d_2.a(d_2.b(d_2.d(EdgeAdapter2))).d(writer, customScalarAdapters, value.edges)
    }

    private val FIELD_NAMES = listOf("totalCount", "edges")
}
