package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OfficesQuery

object OfficesTotalCountAdapter : b_2<OfficesQuery.AllOffices> {
    override fun b(reader: f_2, customScalarAdapters: o_2): OfficesQuery.AllOffices {
        var totalCount: Int? = null
        while (true) {
            // Any index other than 0 returns. totalCount is optional, so an object without it
            // yields AllOffices with totalCount null.
            when (reader.K1(FIELD_NAMES)) {
                0 -> totalCount = d_2.k.b(reader, customScalarAdapters)
                else -> return OfficesQuery.AllOffices(totalCount = totalCount)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: OfficesQuery.AllOffices) {
        writer.G("totalCount")
        d_2.k.a(writer, customScalarAdapters, value.totalCount)
    }

    private val FIELD_NAMES = listOf("totalCount")
}
