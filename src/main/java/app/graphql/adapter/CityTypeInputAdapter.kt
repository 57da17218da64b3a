package app.graphql.adapter

import app.graphql.queries.FiltersV2Query

object CityTypeInputAdapter : K3.b_2<FiltersV2Query> {
    // Variables are only written, never read back
    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FiltersV2Query {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FiltersV2Query
    ) {
        // Each key is written only when its value is a K3.C_2.c_2. Otherwise both key and value
        // are left out, so the output may hold no keys at all.
        if (value.city is K3.C_2.c_2) {
            writer.G("city")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.city)
        }
        if (value.type is K3.C_2.c_2) {
            writer.G("type")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.type)
        }
    }
}
