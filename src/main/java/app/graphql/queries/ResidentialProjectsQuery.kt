package app.graphql.queries

import app.graphql.adapter.AllGlobalProjectsAdapter2
import app.graphql.adapter.FlatsFilterInputAdapter
import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

/**
 * Property names mirror the variables declared in DOCUMENT ($first, $after, $city, $kind).
 */
data class ResidentialProjectsQuery(
    val first: C_2<Int?> = C_2.a_2,
    val after: C_2<String?> = C_2.a_2,
    val city: C_2<List<String?>?> = C_2.a_2,
    val kind: C_2<String?> = C_2.a_2,
) : E_2<ResidentialProjectsQuery.Data> {
    override fun d(): String = DOCUMENT

    override fun name(): String = "ResidentialProjects"

    override fun c(): String = "87c288ba0ab8731f42d793630cfff277891e7969a42c688c8f0ec7503d41ba5b"

    override fun b(): b_2<Data> = AllGlobalProjectsAdapter2.d()

    override fun a(writer: g_2, customScalarAdapters: o_2): Unit =
            FlatsFilterInputAdapter.writeFlatsFilter(writer, customScalarAdapters, this)

    data class Data(
        val allGlobalProjects: AllGlobalProjects?,
    ):A_2.a_2

    data class AllGlobalProjects(
        val totalCount: Int?,
        val edges: List<Edge>,
    )

    data class Edge(
        val cursor: String,
        val node: Node?,
    )

    /**
     * id, slug, name and minFlatPrice are non-null, so they must stay non-null in the selection
     * below; every other field may come back null.
     */
    data class Node(
        val id: String,
        val slug: String,
        val detailProjectId: String?,
        val name: String,
        val minFlatPrice: Int,
        val imageDisplay: String?,
        val logoWhite: Any?,
        val metro: Metro?,
        val transport: Transport?,
        val transportTime: Int?,
        val deadline: Any?,
        val flatAreaRange: FlatAreaRange?,
        val flatsCount: Int?,
        val minRateOffers: Double?,
        val latitude: Double?,
        val longitude: Double?,
    )

    data class Metro(
        val name: String,
    )

    data class Transport(
        val icon: Any?,
    )

    data class FlatAreaRange(
        val min: Double?,
        val max: Double?,
    )

    companion object {
        /**
         * status is fixed to "current" inside the text, so no property here can change it. $kind
         * falls back to "residential" only when the variable isn't supplied, and $city is declared
         * [ID] though city holds strings.
         */
        val DOCUMENT: String
            get() = "query ResidentialProjects(\$first: Int, \$after: String, \$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(first: \$first, after: \$after, city: \$city, kind: \$kind, status: \"current\") { totalCount edges { cursor node { id slug detailProjectId name minFlatPrice imageDisplay logoWhite metro { name } transport { icon } transportTime deadline flatAreaRange { min max } flatsCount minRateOffers latitude longitude } } } }"
    }
}
