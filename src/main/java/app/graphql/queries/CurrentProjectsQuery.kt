package app.graphql.queries

import app.graphql.adapter.CurrentProjectsVariables
import app.graphql.adapter.GlobalProjectsWrapperAdapter
import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

/**
 * Data class equality follows slug, so two queries with the same slug are equal.
 */
data class CurrentProjectsQuery(val slug: C_2<String?>) : E_2<CurrentProjectsQuery.Data> {
    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
    ) {
        // Writes the slug variable through CurrentProjectsVariables.
        CurrentProjectsVariables.write(writer, customScalarAdapters, this)
    }

    override fun b(): b_2<Data> = GlobalProjectsWrapperAdapter.d()

    override fun c(): String = "c05beb55229b97c1c92e64ed87e235cfb3a9a515e31e91dd47b45914dda6a357"

    override fun d(): String = queryText()

    override fun name(): String = "CurrentProjects"

    data class Data(val allGlobalProjects: AllGlobalProjects?) : A_2.a_2

    data class AllGlobalProjects(
        val edges: List<Edge>,
    )

    data class Edge(val node: Node?)

    /**
     * minFlatPrice is a non-null Int while the other numeric fields are nullable. logoWhite and
     * Transport.icon are typed Any?.
     */
    data class Node(
        val title: String,
        val id: String,
        val slug: String,
        val detailProjectId: String?,
        val name: String,
        val minFlatPrice: Int,
        val metro: Metro?,
        val transport: Transport?,
        val transportTime: Int?,
        val flatAreaRange: FlatAreaRange?,
        val minRateOffers: Double?,
        val imageDisplay: String?,
        val logoWhite: Any?,
    )

    data class Metro(
        val name: String,
    )

    data class Transport(
        val name: String,
        val icon: Any?,
    )

    /**
     * Each bound may be null on its own, so a range can be open at either end.
     */
    data class FlatAreaRange(
        val min: Double?,
        val max: Double?,
    )

    companion object {
        /**
         * status is fixed to "current" inside the text, so only slug varies between requests. \$
         * stops Kotlin templating.
         */
        fun queryText(): String =
            "query CurrentProjects(\$slug: String) { allGlobalProjects(slug: \$slug, status: \"current\") { edges { node { title id slug detailProjectId name minFlatPrice metro { name } transport { name icon } transportTime flatAreaRange { min max } minRateOffers imageDisplay logoWhite } } } }"
    }
}
