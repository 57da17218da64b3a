package app.graphql.queries

import app.graphql.adapter.CurrentCityDataAdapter
import K3.A_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

/**
 * Stateless, so all instances compare equal and hash by class only.
 */
class CurrentCityQuery : E_2<CurrentCityQuery.Data> {
    /**
     * No variables to write for this query.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
    ) {
    }

    override fun b(): b_2<Data> = CurrentCityDataAdapter.d()

    override fun c(): String = "4fe96bcff1699a2b4fd827c47841daada5f8cedec788705fb7781c35683e824d"

    override fun d(): String = queryText()

    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()

    override fun name(): String = "CurrentCity"

    data class Data(val currentCity: CurrentCity?) : A_2.a_2

    /**
     * Unlike CitiesListWithCurrentQuery.CurrentCity, this type also carries slug, matching the
     * fields requested in queryText.
     */
    data class CurrentCity(
        val name: String,
        val id: String,
        val slug: String,
    )

    companion object {
        fun queryText(): String =
            "query CurrentCity { currentCity { name id slug } }"
    }
}
