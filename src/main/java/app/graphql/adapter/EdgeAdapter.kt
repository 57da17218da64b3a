package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsQuery

object EdgeAdapter : b_2<ResidentialProjectsQuery.Edge> {
    /**
     * Position in this list is the index matched below: 0 is cursor, 1 is node.
     */
    private val responseNames = listOf("cursor", "node")
    override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsQuery.Edge {
        var cursor: String? = null
        var node: ResidentialProjectsQuery.Node? = null
        loop@ while (true) {
            when (reader.K1(responseNames)) {
                0 -> {
                    cursor = d_2.a.b(
                        reader, customScalarAdapters
                    )
                }
                1 -> {
                    // The ProjectAdapter2 adapter is wrapped the same way here and when writing,
                    // so reading and writing agree.
                    node = d_2.b(
                        d_2.d(
                            ProjectAdapter2
                        )
                    ).b(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Only cursor is required; node is passed through and may be null.
        return ResidentialProjectsQuery.Edge(cursor!!, node)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
        value: ResidentialProjectsQuery.Edge
    ) {
        writer.G("cursor")
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.cursor
        )
        // Writes node with the same wrapped adapter used for reading.
        writer.G("node")
        d_2.b(
            d_2.d(
                ProjectAdapter2
            )
        ).a(writer, customScalarAdapters, value.node)
    }
}
