package app.graphql.queries

import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2
import app.graphql.adapter.AllGlobalProjectsAdapter
import adapter.ProjectsQueryAdapter

data class ProjectsQuery(val first: C_2<Int?> = C_2.a_2, val city: C_2<List<String>?> = C_2.a_2, val kind: C_2<String?> = C_2.a_2) : E_2<ProjectsQuery.Data> {
    companion object {
        const val OPERATION_ID = "2622b42e3c2172cc15792c87055aec59cf6ac866559777b97362286d020689b6"

        /**
         * When a variable is omitted, the document's defaults apply: first becomes 5 and kind
         * becomes residential. Status is always current and no variable can change it.
         */
        fun document(): String =
            "query Projects(\$first: Int = 5 , \$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(first: \$first, city: \$city, kind: \$kind, status: \"current\") { edges { node { id slug detailProjectId name minFlatPrice imageDisplay logoWhite } } } }"
    }

    // Writes the query variables
    override fun a(writer: g_2, customScalarAdapters: o_2) {
        ProjectsQueryAdapter.write(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun b(): b_2<Data> = AllGlobalProjectsAdapter.d()

    // Operation id
    override fun c(): String = OPERATION_ID

    // Query document
    override fun d(): String = document()

    /**
     * Must match the operation name in document(), including the capital P.
     */
    override fun name(): String = "Projects"

    data class Data(val allGlobalProjects: AllGlobalProjects?) : A_2.a_2

    data class AllGlobalProjects(val edges: List<Edge>)

    data class Edge(val node: Node?)

    /**
     * Unlike most node fields, minFlatPrice is a non-null Int.
     */
    data class Node(val id: String, val slug: String, val detailProjectId: String?, val name: String, val minFlatPrice: Int, val imageDisplay: String?, val logoWhite: Any?)
}
