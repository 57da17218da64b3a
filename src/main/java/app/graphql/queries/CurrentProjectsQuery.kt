/*
 * Describes a GraphQL query that lists projects with status fixed to current, optionally narrowed
 * by a slug. The slug is serialized through CurrentProjectsVariables, and the text comes from
 * queryText(). GlobalProjectsWrapperAdapter parses the reply into Data, then AllGlobalProjects,
 * Edge and Node, with Metro, Transport and FlatAreaRange nested inside each Node.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.CurrentProjectsVariables
import app.graphql.adapter.GlobalProjectsWrapperAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional lets a caller omit slug or pass it, and CurrentProjectsVariables decides how each case
 * is written. As a data class, queries with equal slug values compare equal.
 */
data class CurrentProjectsQuery(val slug: Optional<String?>) : Query<CurrentProjectsQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        CurrentProjectsVariables.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GlobalProjectsWrapperAdapter.obj()

    override fun id(): String = "c05beb55229b97c1c92e64ed87e235cfb3a9a515e31e91dd47b45914dda6a357"

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "CurrentProjects"

    data class Data(val allGlobalProjects: AllGlobalProjects?) : Query.Data

    /**
     * The edges list is non-null, but each Edge and its node may be null, so readers must skip
     * null entries.
     */
    data class AllGlobalProjects(
        val edges: List<Edge?>,
    )

    data class Edge(val node: Node?)

    /**
     * minFlatPrice is a required Int, while transportTime, minRateOffers and the metro and
     * transport objects may be null. logoWhite is typed Any? and carries no further type
     * information.
     */
    data class Node(
        val title: String,
        val id: String,
        val slug: String,
        val detailProjectId: String?,
        val name: String,
        val minFlatPrice: Int,
        val metro: Metro?,
        val transport: Transport?,
        val transportTime: Int?,
        val flatAreaRange: FlatAreaRange?,
        val minRateOffers: Double?,
        val imageDisplay: String?,
        val logoWhite: Any?,
    )

    data class Metro(
        val name: String,
    )

    data class Transport(
        val name: String,
        val icon: Any?,
    )

    /**
     * Both bounds are nullable, so a range can have only a min, only a max, or neither.
     */
    data class FlatAreaRange(
        val min: Double?,
        val max: Double?,
    )

    companion object {
        /**
         * The status argument is written into the text as the literal "current", so only the slug
         * varies between requests.
         */
        fun queryText(): String =
            "query CurrentProjects(\$slug: String) { allGlobalProjects(slug: \$slug, status: \"current\") { edges { node { title id slug detailProjectId name minFlatPrice metro { name } transport { name icon } transportTime flatAreaRange { min max } minRateOffers imageDisplay logoWhite } } } }"
    }
}
