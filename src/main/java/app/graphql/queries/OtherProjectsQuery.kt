/*
 * Describes one GraphQL query that lists global projects filtered by city and kind and maps the
 * reply onto nested Kotlin data classes. Apollo takes the operation text, id and name from the
 * companion object and writes the two variables through CityKindFilterInputAdapter.
 * GlobalProjectsListAdapter parses the reply into Data, then AllGlobalProjects, its Edge list and
 * each Node with its Metro, Transport and FlatAreaRange. The query object holds only its two
 * variables.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.GlobalProjectsListAdapter
import app.graphql.adapter.CityKindFilterInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables default to Optional.Absent, so OtherProjectsQuery() can be built with no
 * arguments. The document gives kind the default residential for when no value is sent.
 */
data class OtherProjectsQuery(
    val city: Optional<List<String?>?> = Optional.Absent,
    val kind: Optional<String?> = Optional.Absent,
) : Query<OtherProjectsQuery.Data> {

    override fun id(): String = OPERATION_ID
    override fun document(): String = QUERY_DOCUMENT
    /**
     * The root field is built with no child selections, and the fields to fetch appear only in
     * QUERY_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole query object and reads city and kind from it.
        CityKindFilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter so it can parse the object-typed Data root.
     */
    override fun adapter(): Adapter<Data> = GlobalProjectsListAdapter.obj()

    data class Data(val allGlobalProjects: AllGlobalProjects?) : Query.Data

    /**
     * Each property matches a field selected under node in QUERY_DOCUMENT, so adding one here
     * means adding it to the document and the adapter too. logoWhite and deadline are Any?, so
     * their runtime type is whatever the adapter produces.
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
        val minRateOffers: Double?,
    )

    data class Metro(
        val name: String,
    )

    data class Transport(
        val name: String,
        val icon: Any?,
    )

    data class FlatAreaRange(
        val min: Double?,
        val max: Double?,
    )

    companion object {
        val OPERATION_ID = "960e00614a158a3294df035ace66186206bfc1dec58515e9b5a3d9db36d47f50"
        /**
         * The getter returns this text on each read. status is fixed to current inside the text,
         * so only city and kind change between calls.
         */
        val QUERY_DOCUMENT: String
            get() = "query otherProjects(\$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(city: \$city, kind: \$kind, status: \"current\") { edges { node { id slug detailProjectId name minFlatPrice imageDisplay logoWhite metro { name } transport { name icon } transportTime deadline flatAreaRange { min max } minRateOffers } } } }"

        val OPERATION_NAME = "otherProjects"
    }

    data class AllGlobalProjects(
        val edges: List<Edge?>,
    )

    /**
     * Edge and node are both nullable, so code reading the list has to skip null entries.
     */
    data class Edge(
        val node: Node?,
    )
}
