package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.Edge1
import app.graphql.queries.AllInfraCategoriesQuery.Node1

object ConnectionNodeAdapter : K3.b_2<Edge1> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Edge1 {
        var _node: Node1? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                // Node may be absent or null. Edge1 then holds a null node instead of failing the
                // read.
                0 -> _node = K3.d_2.b(K3.d_2.d(ProjectLocationAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge1(
            node = _node
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Edge1) {
        writer.G("node")
        // Uses the same adapter chain as the read path. Change both together so written data reads
        // back.
        K3.d_2.b(K3.d_2.d(ProjectLocationAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
