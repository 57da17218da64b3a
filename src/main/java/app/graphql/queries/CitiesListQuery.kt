/*
 * Builds the CitiesList Apollo query, which has no variables and asks for the total count plus
 * each city's name, id and slug. Its text comes from the companion object, and AllCitiesAdapter
 * parses the response into the nested Data, AllCities, Edge and Node classes.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AllCitiesAdapter

class CitiesListQuery : Query<CitiesListQuery.Data> {
    // Operation id
    override fun id(): String =
        "75375311a2893194e69bce6af6fc3ad391c64adaf9f60cb8a4fdba1fc2a5e838"

    // Query document
    override fun document(): String = CitiesQueryString.query()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "CitiesList"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    companion object CitiesQueryString {

        fun query(): String =
            "query CitiesList { allCities { totalCount edges { node { name id slug } } } }"
    }

    // Response adapter
    override fun adapter(): Adapter<Data> =
        AllCitiesAdapter.obj()

    /**
     * The class holds no state, so any two CitiesListQuery instances are equal. To match, hashCode
     * returns the same class-based value for all of them.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == CitiesListQuery::class.java

    override fun hashCode(): Int = CitiesListQuery::class.hashCode()

    data class Data(val allCities: AllCities?) : Query.Data

    data class AllCities(val totalCount: Int?, val edges: List<Edge?>)
    data class Edge(val node: Node?)
    data class Node(val name: String, val id: String, val slug: String)
}
