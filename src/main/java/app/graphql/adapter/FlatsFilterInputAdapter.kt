package app.graphql.adapter

import K3.C_2
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsQuery

object FlatsFilterInputAdapter : b_2<ResidentialProjectsQuery> {
    override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsQuery {
        // This type is only ever written as input, so reading it always throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsQuery) {
        // Each field is written only when its value is a C_2.c_2. Otherwise its key is left out of
        // the output entirely.
        if (value.first is C_2.c_2) {
            writer.G("first")
            d_2.e(d_2.k).d(writer, customScalarAdapters, value.first)
        }
        if (value.after is C_2.c_2) {
            writer.G("after")
            d_2.e(d_2.i).d(writer, customScalarAdapters, value.after)
        }
        if (value.city is C_2.c_2) {
            writer.G("city")
            d_2.e(d_2.b(d_2.a(d_2.i))).d(writer, customScalarAdapters, value.city)
        }
        if (value.kind is C_2.c_2) {
            writer.G("kind")
            d_2.e(d_2.i).d(writer, customScalarAdapters, value.kind)
        }
    }
}
