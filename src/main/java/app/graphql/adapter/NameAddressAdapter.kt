package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesListQuery

object NameAddressAdapter : b_2<PremisesListQuery.Building2> {
    override fun b(reader: f_2, customScalarAdapters: o_2): PremisesListQuery.Building2 {
        var name: String? = null
        var address: String? = null
        while (true) {
            // Both name and address are required. An object lacking either, or carrying null for
            // it, fails with NullPointerException when the loop ends.
            when (reader.K1(FIELD_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> address = d_2.a.b(reader, customScalarAdapters)
                else -> return PremisesListQuery.Building2(name = name!!, address = address!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: PremisesListQuery.Building2) {
        writer.G("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.G("address")
        d_2.a.a(writer, customScalarAdapters, value.address)
    }

    private val FIELD_NAMES = listOf("name", "address")
}
