package app.graphql.queries

import app.graphql.adapter.CitiesDataAdapter
import K3.A_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

/**
 * Has no state, so equals and hashCode below make every instance equal to every other.
 */
class CitiesListWithCurrentQuery : E_2<CitiesListWithCurrentQuery.Data> {
    /**
     * This query takes no variables, so nothing is written.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
    ) {
    }

    override fun b(): b_2<Data> = CitiesDataAdapter.d()

    override fun c(): String = "ad9faa21b526977615333ce5f4034f8092b3f40b48199f9d8bdb5f7fad065f50"

    override fun d(): String = queryText()

    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    /**
     * Hash depends on the class alone, which keeps it consistent with the class-only equals.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun name(): String = "CitiesListWithCurrent"

    data class Data(
        val allCities: AllCities?,
        val currentCity: CurrentCity?,
    ) : A_2.a_2

    data class AllCities(
        val totalCount: Int?,
        val edges: List<Edge>,
    )

    /**
     * The edges list is never null, but each node can be, so readers must skip null nodes.
     */
    data class Edge(
        val node: Node?,
    )

    data class Node(
        val name: String,
        val id: String,
        val slug: String,
    )

    data class CurrentCity(
        val name: String,
        val id: String,
    )

    companion object {
        fun queryText(): String =
            "query CitiesListWithCurrent { allCities { totalCount edges { node { name id slug } } } currentCity { name id } }"
    }
}
