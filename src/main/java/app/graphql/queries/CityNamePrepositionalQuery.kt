package app.graphql.queries

import app.graphql.adapter.CityAdapter
import app.graphql.adapter.CityNamePrepositionalVariables
import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2

/**
 * A data class, so equals and hashCode come from id. No hand-written versions are needed, unlike
 * the variable-free queries.
 */
data class CityNamePrepositionalQuery(val id: C_2<String?>) : E_2<CityNamePrepositionalQuery.Data> {
    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
    ) {
        // Writes the id variable through CityNamePrepositionalVariables.
        CityNamePrepositionalVariables.write(writer, customScalarAdapters, this)
    }

    override fun b(): b_2<Data> = CityAdapter.d()

    override fun c(): String = "5414f19514341f901b4babf99ea55a4e77aaf72bc49c35abf3e3e9f112aa721c"

    override fun d(): String = queryText()

    override fun name(): String = "CityNamePrepositional"

    data class Data(val city: City?) : A_2.a_2

    data class City(
        val namePrepositional: String,
    )

    companion object {
        /**
         * The escaped \$ keeps a literal $id in the string instead of a Kotlin template.
         */
        fun queryText(): String =
            "query CityNamePrepositional(\$id: String) { city(id: \$id) { namePrepositional } }"
    }
}
