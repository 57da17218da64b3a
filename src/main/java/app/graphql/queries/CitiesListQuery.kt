package app.graphql.queries

import K3.A_2
import K3.E_2
import K3.b_2
import K3.d_2
import K3.o_2
import O3.g_2
import app.graphql.adapter.AllCitiesAdapter

/**
 * A plain class, since a data class needs at least one constructor property.
 */
class CitiesListQuery : E_2<CitiesListQuery.Data> {
    // Operation id
    override fun c(): String =
        "75375311a2893194e69bce6af6fc3ad391c64adaf9f60cb8a4fdba1fc2a5e838"

    // Query document
    override fun d(): String = CitiesQueryString.query()

    /**
     * Must match the operation name in the query string.
     */
    override fun name(): String = "CitiesList"

    // The query has no variables to write
    override fun a(writer: g_2, customScalarAdapters: o_2) {}

    companion object CitiesQueryString {

        fun query(): String =
            "query CitiesList { allCities { totalCount edges { node { name id slug } } } }"
    }

    // Response adapter
    override fun b(): b_2<Data> =
        d_2.d(AllCitiesAdapter, false)

    /**
     * With no properties, every instance is equal; the constant class hash keeps hashCode
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == CitiesListQuery::class.java

    override fun hashCode(): Int = CitiesListQuery::class.hashCode()

    data class Data(val allCities: AllCities?) : A_2.a_2

    data class AllCities(val totalCount: Int?, val edges: List<Edge>)
    data class Edge(val node: Node?)
    data class Node(val name: String, val id: String, val slug: String)
}
