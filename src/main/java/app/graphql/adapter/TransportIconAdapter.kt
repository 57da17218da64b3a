package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsQuery

object TransportIconAdapter : b_2<ResidentialProjectsQuery.Transport2> {
    /**
     * The single icon field is optional. An object without it still yields a Transport2 with icon
     * null rather than failing.
     */
    override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsQuery.Transport2 {
        var icon: Any? = null
        while (true) {
            when (reader.K1(FIELD_NAMES)) {
                0 -> icon = d_2.m.b(reader, customScalarAdapters)
                else -> return ResidentialProjectsQuery.Transport2(icon = icon)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsQuery.Transport2) {
        writer.G("icon")
        d_2.m.a(writer, customScalarAdapters, value.icon)
    }

    private val FIELD_NAMES = listOf("icon")
}
