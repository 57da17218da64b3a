package app.graphql.queries

import app.graphql.adapter.FilterInputAdapter
import app.graphql.adapter.GlobalProjectsAdapter
import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

data class ResidentialProjectsShortQuery(
    val city: C_2<List<String?>?> = C_2.a_2,
    val kind: C_2<String?> = C_2.a_2,
) : E_2<ResidentialProjectsShortQuery.Data> {
    override fun d(): String = DOCUMENT

    override fun name(): String = "ResidentialProjectsShort"

    override fun c(): String = "82f178631a6cc9453cbe74f6c09e641dc023b0e0197d050a11473ecf616266b2"

    override fun b(): b_2<Data> = GlobalProjectsAdapter.d()

    override fun a(writer: g_2, customScalarAdapters: o_2): Unit =
            FilterInputAdapter.writeFilter(writer, customScalarAdapters, this)

    data class Data(
        val allGlobalProjects: AllGlobalProjects?,
    ):A_2.a_2

    data class AllGlobalProjects(
        val totalCount: Int?,
        val edges: List<Edge>,
    )

    /**
     * Unlike ResidentialProjectsQuery.Edge there is no cursor, because the selection omits it.
     */
    data class Edge(
        val node: Node?,
    )

    data class Node(
        val id: String,
        val slug: String,
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val imageDisplayPin: String?,
    )

    companion object {
        /**
         * It uses the same fixed status "current" and default kind as ResidentialProjectsQuery,
         * but has no $first or $after, so paging can't be requested. Only the fields in Node are
         * selected.
         */
        val DOCUMENT: String
            get() = "query ResidentialProjectsShort(\$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(city: \$city, kind: \$kind, status: \"current\") { totalCount edges { node { id slug name latitude longitude imageDisplayPin } } } }"
    }
}
