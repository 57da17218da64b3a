/*
 * Builds the allOffices GraphQL query for Apollo, which fetches offices with their city and linked
 * projects. The three constructor filters are Apollo Optional values, so each can be left out of
 * the variables or sent, possibly as null. LocationFilterAdapter writes the variables and
 * OfficesAdapter parses the response. The response fills the nested Data classes, which follow an
 * edges-to-node shape at both the office and project levels.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.LocationFilterAdapter
import app.graphql.adapter.OfficesAdapter

/**
 * Being a data class, two queries with equal filters compare equal and share a hash code.
 */
data class AllOfficesQuery(
    val city: Optional<String?>,
    val isCentral: Optional<Boolean?>,
    val project: Optional<String?>,

    ) : Query<AllOfficesQuery.Data> {
    // Operation id
    override fun id(): String =
        "b4ce3cf0f7936ce3e1cf746c07463615723d4297bf689917de311425d80b3075"

    // Query document
    override fun document(): String = QueryString.query()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "allOffices"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        LocationFilterAdapter.writeFilter(writer, customScalarAdapters, this)

    /**
     * Each dollar sign is escaped so the text holds the GraphQL variables $city, $isCentral and
     * $project rather than Kotlin templates. City and project are declared as ID, which this class
     * carries as String.
     */
    companion object QueryString {
        fun query(): String =
            "query allOffices(\$city: ID, \$isCentral: Boolean, \$project: ID) " +
                "{ allOffices(city: \$city, isCentral: \$isCentral, project: \$project) " +
                "{ totalCount edges { node { id name address latitude longitude phone workTime isCommercial city " +
                "{ id name } projects { edges { node { id detailProjectId slug name title longitude latitude " +
                "imageDisplay imageDisplayPin } } } } } } }"
    }

    // Response adapter
    override fun adapter(): Adapter<Data> =
        OfficesAdapter.obj()

    data class Data(val allOffices: AllOffices?) : Query.Data

    data class AllOffices(val totalCount: Int?, val edges: List<Edge?>)
    data class Edge(val node: Node?)
    /**
     * Only latitude, longitude, phone and city may be null here. Projects is always present,
     * though its edge entries and their nodes may be null.
     */
    data class Node(
        val id: String,
        val name: String,
        val address: String,
        val latitude: Double?,
        val longitude: Double?,
        val phone: String?,
        val workTime: String,
        val isCommercial: Boolean,
        val city: City?,
        val projects: Projects,
    )

    data class City(
        val id: String,
        val name: String,
    )

    data class Projects(val edges: List<Edge1?>)
    data class Edge1(val node: Node1?)
    data class Node1(
        val id: String,
        val detailProjectId: String?,
        val slug: String,
        val name: String,
        val title: String,
        val longitude: Double?,
        val latitude: Double?,
        val imageDisplay: String?,
        val imageDisplayPin: String?,
    )

}
