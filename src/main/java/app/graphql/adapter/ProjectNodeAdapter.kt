package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.Edge
import app.graphql.queries.AllInfraCategoriesQuery.Node

/**
 * Same shape as ConnectionNodeAdapter but for AllInfraCategoriesQuery.Edge, delegating to
 * IconItemAdapter. A missing node gives a null node.
 */
object ProjectNodeAdapter : K3.b_2<Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Edge {
        var _node: Node? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _node = K3.d_2.b(K3.d_2.d(IconItemAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = _node
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Edge) {
        writer.G("node")
        K3.d_2.b(K3.d_2.d(IconItemAdapter, false)).a(writer, customScalarAdapters, value.node)
    }
}
