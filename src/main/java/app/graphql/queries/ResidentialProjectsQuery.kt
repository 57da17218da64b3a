/*
 * Describes a GraphQL query for current global projects, filtered by city and kind and paged with
 * first and after, and maps the reply into the nested data classes below. The runtime sends
 * document(), name() and id(), writes the constructor variables through serializeVariables, and
 * decodes the reply with the adapter from adapter(). The data classes mirror the selection set in
 * DOCUMENT, so a field change must be made in both.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.AllGlobalProjectsAdapter2
import app.graphql.adapter.FlatsFilterInputAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every variable defaults to Optional.Absent, and the document gives $kind a default of
 * "residential", which GraphQL applies when that variable is not sent.
 */
data class ResidentialProjectsQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val city: Optional<List<String?>?> = Optional.Absent,
    val kind: Optional<String?> = Optional.Absent,
) : Query<ResidentialProjectsQuery.Data> {
    override fun document(): String = DOCUMENT

    /**
     * The root field is named "data" with object type "Query", the top-level key of a GraphQL
     * response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "ResidentialProjects"

    override fun id(): String = "87c288ba0ab8731f42d793630cfff277891e7969a42c688c8f0ec7503d41ba5b"

    override fun adapter(): Adapter<Data> = AllGlobalProjectsAdapter2.obj()

    /**
     * The whole query instance is passed as the value, so FlatsFilterInputAdapter chooses which
     * variables get written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            FlatsFilterInputAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val allGlobalProjects: AllGlobalProjects?,
    ):Query.Data

    data class AllGlobalProjects(
        val totalCount: Int?,
        val edges: List<Edge?>,
    )

    data class Edge(
        val cursor: String,
        val node: Node?,
    )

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
         * The getter rebuilds the string on each access, and status is fixed to "current" inside
         * it, so no constructor argument can change it.
         */
        val DOCUMENT: String
            get() = "query ResidentialProjects(\$first: Int, \$after: String, \$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(first: \$first, after: \$after, city: \$city, kind: \$kind, status: \"current\") { totalCount edges { cursor node { id slug detailProjectId name minFlatPrice imageDisplay logoWhite metro { name } transport { icon } transportTime deadline flatAreaRange { min max } flatsCount minRateOffers latitude longitude } } } }"
    }
}
