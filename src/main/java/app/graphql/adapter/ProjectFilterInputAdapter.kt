package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery

object ProjectFilterInputAdapter : K3.b_2<Project3dTourQuery> {
    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): Project3dTourQuery {
        // Only writing is supported. Reading this type always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: Project3dTourQuery
    ) {
        // A field that is not a K3.C_2.c_2 is skipped, so its key is left out of the output.
        if (value.projectId is K3.C_2.c_2) {
            writer.G("projectId")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.projectId)
        }
        if (value.kinds is K3.C_2.c_2) {
            writer.G("kinds")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.kinds)
        }
    }
}
