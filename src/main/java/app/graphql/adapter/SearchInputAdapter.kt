package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery

object SearchInputAdapter : K3.b_2<ParkingInfoQuery> {
    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): ParkingInfoQuery {
        // Reading always throws IllegalStateException, so this adapter only writes.
        error("Input type used in output position")
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ParkingInfoQuery
    ) {
        // id and type are each written only when they are a K3.C_2.c_2. Otherwise their key is
        // left out.
        if (value.id is K3.C_2.c_2) {
            writer.G("id")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.id)
        }
        if (value.type is K3.C_2.c_2) {
            writer.G("type")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.type)
        }
    }
}
