package app.graphql.queries

import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d_2
import K3.o_2
import O3.g_2
import app.graphql.adapter.AllNewsAdapter
import app.graphql.adapter.QueryVariablesAdapter

data class PromosQuery(
    val first: C_2<Int?> = C_2.a_2.b,
    val after: C_2<String?> = C_2.a_2.b,
    val projectsCity: C_2<String?> = C_2.a_2.b,
    val sortByKinds: C_2<Boolean?> = C_2.a_2.b,
    val kind: C_2<String?> = C_2.a_2.b,
    val order: C_2<String?> = C_2.a_2.b,
) : E_2<PromosQuery.Data> {

    data class Data(val allNews: PromosQuery.AllNews?) : A_2.a_2

    data class AllNews(val edges: List<PromosQuery.Edge?>)

    data class Edge(
        val cursor: String,
        val node: PromosQuery.Node?,
    )

    /**
     * Fields mirror the node selection set in document(); end and cardImage stay untyped as Any?.
     */
    data class Node(
        val slug: String,
        val id: String,
        val title: String,
        val type: String,
        val end: Any?,
        val projects: List<PromosQuery.Project?>?,
        val cardImage: Any?,
    )

    data class Project(val name: String, val id: String)

    override fun d(): String = document()

    /**
     * Must match the operation name "Promos" in document().
     */
    override fun name(): String = "Promos"

    override fun a(writer: g_2, customScalarAdapters: o_2) {
        QueryVariablesAdapter.writeValue(writer, customScalarAdapters, this)
    }

    // Response adapter for Data, not buffered
    override fun b(): b_2<PromosQuery.Data> =
        d_2.d(AllNewsAdapter, false, 1, null)

    // Operation id of this query
    override fun c(): String = "b09726fe77ce79c0b787b264547939f28d91286d524431f289867a33e50f2d7a"

    companion object {
        /**
         * The document declares defaults for sortByKinds (false), kind ("action") and order
         * ("order"), so the server applies these when a variable is not sent; projectsCity is
         * typed ID here though held as a String.
         */
        fun document(): String =
            "query Promos(\$first: Int, \$after: String, \$projectsCity: ID, \$sortByKinds: Boolean = false , \$kind: String = \"action\" , \$order: String = \"order\" ) { allNews(first: \$first, after: \$after, projectsCity: \$projectsCity, sortByKinds: \$sortByKinds, kind: \$kind, order: \$order) { edges { cursor node { slug id title type end projects { name id } cardImage } } } }"
    }
}
