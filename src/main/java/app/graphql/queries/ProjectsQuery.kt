/*
 * Describes the Projects GraphQL query, which lists current projects with a few summary fields,
 * optionally filtered by count, city ids and kind. Variables are written by FilterInputAdapter2,
 * and the reply is decoded by AllGlobalProjectsAdapter into a connection of edges and nodes.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AllGlobalProjectsAdapter
import app.graphql.adapter.FilterInputAdapter2

/**
 * Each variable defaults to Optional.Absent. The document gives $first a default of 5 and $kind a
 * default of "residential", and GraphQL applies these whenever a variable is not sent.
 */
data class ProjectsQuery(val first: Optional<Int?> = Optional.Absent, val city: Optional<List<String?>?> = Optional.Absent, val kind: Optional<String?> = Optional.Absent) : Query<ProjectsQuery.Data> {
    companion object {
        const val OPERATION_ID = "2622b42e3c2172cc15792c87055aec59cf6ac866559777b97362286d020689b6"

        /**
         * status is fixed to "current" inside the document, so no variable can change it.
         */
        fun document(): String =
            "query Projects(\$first: Int = 5 , \$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(first: \$first, city: \$city, kind: \$kind, status: \"current\") { edges { node { id slug detailProjectId name minFlatPrice imageDisplay logoWhite } } } }"
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FilterInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = AllGlobalProjectsAdapter.obj()

    // Operation id
    override fun id(): String = OPERATION_ID

    // Query document
    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "Projects"

    data class Data(val allGlobalProjects: AllGlobalProjects?) : Query.Data

    /**
     * Each edge and each node may be null, so reaching a Node means skipping null edges and null
     * nodes.
     */
    data class AllGlobalProjects(val edges: List<Edge?>)

    data class Edge(val node: Node?)

    data class Node(val id: String, val slug: String, val detailProjectId: String?, val name: String, val minFlatPrice: Int, val imageDisplay: String?, val logoWhite: Any?)
}
