package app.graphql.adapter

import K3.C_2
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.OfficesQuery

object LocationFilterInputAdapter : b_2<OfficesQuery> {
    override fun b(reader: f_2, customScalarAdapters: o_2): OfficesQuery {
        // This type is only written, so reading it always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: OfficesQuery) {
        // city and project are written only when they are a C_2.c_2, and their keys are omitted
        // otherwise. isCentral alone has a fallback below.
        if (value.city is C_2.c_2) {
            writer.G("city")
            d_2.e(d_2.i).d(writer, customScalarAdapters, value.city)
        }
        if (value.isCentral is C_2.c_2) {
            writer.G("isCentral")
            d_2.e(d_2.l).d(writer, customScalarAdapters, value.isCentral)
        } else if (customScalarAdapters.e().a()) {
            // absent isCentral is written as true when the adapter context asks for it
            writer.G("isCentral")
            d_2.f.a(writer, customScalarAdapters, true)
        }
        if (value.project is C_2.c_2) {
            writer.G("project")
            d_2.e(d_2.i).d(writer, customScalarAdapters, value.project)
        }
    }
}
