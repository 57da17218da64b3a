package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.Edge1
import app.graphql.queries.AllInfraCategoriesQuery.InfraSet

object ConnectionAdapter : K3.b_2<InfraSet> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): InfraSet {
        var _totalCount: Int? = null
        var _edges: List<Edge1?>? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _totalCount = K3.d_2.k.b(reader, customScalarAdapters)
                1 -> _edges = K3.d_2.a(K3.d_2.b(K3.d_2.d(ConnectionNodeAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // edges is required, so the cast throws when it is absent. totalCount may stay null, and
        // single edges in the list may be null.
        @Suppress("UNCHECKED_CAST")
        return InfraSet(
            totalCount = _totalCount,
            edges = _edges as List<Edge1?>
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: InfraSet) {
        writer.G("totalCount")
        K3.d_2.k.a(writer, customScalarAdapters, value.totalCount)

        writer.G("edges")
        // Same adapter chain as the read path. Changing one side alone breaks round-tripping of
        // edges.
        K3.d_2.a(K3.d_2.b(K3.d_2.d(ConnectionNodeAdapter, false))).d(writer, customScalarAdapters, value.edges)
    }
}
