package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

object GlobalFlatsDataAdapter : b_2<PremisesListQuery.Data> {
    override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.Data {
        var allGlobalFlatsV2: PremisesListQuery.AllGlobalFlats? = null
        while (true) {
            when (reader.K1(FIELD_NAMES)) {
                // allGlobalFlatsV2 is the only field. When it is absent, Data holds null and
                // FlatsConnectionAdapter, with its required edges check, is never called.
                0 -> allGlobalFlatsV2 = d_2.b(d_2.d(FlatsConnectionAdapter)).b(reader, customScalarAdapters)
                else -> return PremisesListQuery.Data(allGlobalFlatsV2 = allGlobalFlatsV2)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.Data) {
        writer.G("allGlobalFlatsV2")
        d_2.b(d_2.d(FlatsConnectionAdapter)).a(writer, customScalarAdapters, value.allGlobalFlatsV2)
    }

    private val FIELD_NAMES = listOf("allGlobalFlatsV2")
}
