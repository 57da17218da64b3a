package app.graphql.queries

import K3.d
import app.graphql.adapter.AllNewsAdapter2
import app.graphql.adapter.PageInputAdapter

data class NewsQuery(
    val first: K3.C_2<Int?> = K3.C_2.a_2,
    val after: K3.C_2<String?> = K3.C_2.a_2,
    val kind: K3.C_2<String?> = K3.C_2.a_2,
    val order: K3.C_2<String?> = K3.C_2.a_2
) : K3.E_2<NewsQuery.Data> {
    companion object {
        /**
         * Variables left unset take the defaults declared here, kind "news" and order "-start", as
         * GraphQL variable defaults do. first and after have none.
         */
        fun document(): String =
            "query news(\$first: Int, \$after: String, \$kind: String = \"news\" , \$order: String = \"-start\" ) { allNews(first: \$first, after: \$after, kind: \$kind, order: \$order) { totalCount edges { cursor node { slug cardImageDisplay title date start shortDescriptionJournal projects { name } } } } }"
    }

    data class Data(val allNews: AllNews?) : K3.A_2.a_2

    data class AllNews(val totalCount: Int?, val edges: List<Edge>)
    /**
     * Pass an edge's cursor as after to continue past that edge. node may be null, so each edge
     * must handle a missing node.
     */
    data class Edge(val cursor: String, val node: Node?)
    data class Node(
        val slug: String,
        val cardImageDisplay: String?,
        val title: String,
        val date: Any?,
        val start: Any?,
        val shortDescriptionJournal: String,
        val projects: List<Project>?
    )
    data class Project(val name: String)

    // Adapter that reads the response data
    override fun b(): K3.b_2<Data> =
        AllNewsAdapter2.d()

    // Writes the query variables
    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2
    ) {
        PageInputAdapter.write(writer, customScalarAdapters, this)
    }

    // Operation id
    override fun c() =
        "fe80d8ce6e17bcbd9551a8efc8e21d75f956698a700d96aa2b8fc95ff02ca44a"

    // Query document
    override fun d() =
        document()

    override fun name() = "news"
}
