/*
 * Describes a parameterless GraphQL query that fetches every city with a total count, plus the
 * current city, for Apollo to send and parse. The query text lives in the companion so it can be
 * read without an instance, and document() returns it. The adapter from CitiesDataAdapter turns
 * the response into the nested Data, AllCities, Edge and Node classes.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.CitiesDataAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

class CitiesListWithCurrentQuery : Query<CitiesListWithCurrentQuery.Data> {
    /**
     * The operation declares no variables, so nothing is written to the JSON writer.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> = CitiesDataAdapter.obj()

    override fun id(): String = "ad9faa21b526977615333ce5f4034f8092b3f40b48199f9d8bdb5f7fad065f50"

    override fun document(): String = queryText()

    /**
     * The class has no properties, so any two instances are equal; hashCode uses the class alone
     * to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "CitiesListWithCurrent"

    data class Data(
        val allCities: AllCities?,
        val currentCity: CurrentCity?,
    ) : Query.Data

    /**
     * The edges list itself is non-null, but each Edge and its node may be null, so readers must
     * skip null entries.
     */
    data class AllCities(
        val totalCount: Int?,
        val edges: List<Edge?>,
    )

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
