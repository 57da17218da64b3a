package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OfficesQuery

object AllOfficesDataAdapter : b_2<OfficesQuery.OfficesData> {
    override fun b(reader: f_2, customScalarAdapters: o_2): OfficesQuery.OfficesData {
        var allOffices: OfficesQuery.AllOffices? = null
        while (true) {
            // allOffices is optional. When it is absent, the loop ends with OfficesData holding
            // null and OfficesTotalCountAdapter is never called.
            when (reader.K1(FIELD_NAMES)) {
                0 -> allOffices = d_2.b(d_2.d(OfficesTotalCountAdapter)).b(reader, customScalarAdapters)
                else -> return OfficesQuery.OfficesData(allOffices = allOffices)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: OfficesQuery.OfficesData) {
        writer.G("allOffices")
        d_2.b(d_2.d(OfficesTotalCountAdapter)).a(writer, customScalarAdapters, value.allOffices)
    }

    private val FIELD_NAMES = listOf("allOffices")
}
