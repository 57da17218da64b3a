package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery

object EdgesAdapter : K3.b_2<SimilarFlatsQuery.SimilarFlats> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): SimilarFlatsQuery.SimilarFlats {
        var edges: List<SimilarFlatsQuery.Edge?>? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                // The write side uses the same adapter chain, so change both together.
                0 -> edges = K3.d_2.a(K3.d_2.b(K3.d_2.d(CursorNodeEdgeAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges must be present, or edges!! throws NullPointerException. Single entries may still
        // be null.
        return SimilarFlatsQuery.SimilarFlats(edges = edges!!)
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: SimilarFlatsQuery.SimilarFlats
    ) {
        writer.G("edges")
        K3.d_2.a(K3.d_2.b(K3.d_2.d(CursorNodeEdgeAdapter, false))).d(writer, customScalarAdapters, value.edges)
    }
}
