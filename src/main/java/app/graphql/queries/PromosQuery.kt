/*
 * Defines a GraphQL query that fetches one page of news items, each with a cursor and its linked
 * projects. Its six optional arguments are written out as query variables by
 * QueryVariablesAdapter. The response is parsed through AllNewsAdapter into nested Data, AllNews,
 * Edge, Node and Project values. The query text and operation id are fixed strings.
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
import app.graphql.adapter.AllNewsAdapter
import app.graphql.adapter.QueryVariablesAdapter

/**
 * Every argument defaults to Optional.Absent, which leaves the variable out of the request rather
 * than sending null.
 */
data class PromosQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val projectsCity: Optional<String?> = Optional.Absent,
    val sortByKinds: Optional<Boolean?> = Optional.Absent,
    val kind: Optional<String?> = Optional.Absent,
    val order: Optional<String?> = Optional.Absent,
) : Query<PromosQuery.Data> {

    data class Data(val allNews: PromosQuery.AllNews?) : Query.Data

    /**
     * Both the edges list entries and each edge's node may be null, so callers must check before
     * reading fields.
     */
    data class AllNews(val edges: List<PromosQuery.Edge?>)

    data class Edge(
        val cursor: String,
        val node: PromosQuery.Node?,
    )

    /**
     * end and cardImage are held as Any?, so readers must check their runtime type before use.
     */
    data class Node(
        val slug: String,
        val id: String,
        val title: String,
        val type: String,
        val end: Any?,
        val projects: List<PromosQuery.Project?>?,
        val cardImage: Any?,
    )

    data class Project(val name: String, val id: String)

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "Promos"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data, not buffered
    override fun adapter(): Adapter<PromosQuery.Data> =
        AllNewsAdapter.obj()

    // Operation id of this query
    override fun id(): String = "b09726fe77ce79c0b787b264547939f28d91286d524431f289867a33e50f2d7a"

    companion object {
        /**
         * Leaving sortByKinds, kind or order Absent lets the defaults declared here apply. Each
         * dollar sign is escaped so Kotlin keeps it literally instead of reading a string
         * template.
         */
        fun document(): String =
            "query Promos(\$first: Int, \$after: String, \$projectsCity: ID, \$sortByKinds: Boolean = false , \$kind: String = \"action\" , \$order: String = \"order\" ) { allNews(first: \$first, after: \$after, projectsCity: \$projectsCity, sortByKinds: \$sortByKinds, kind: \$kind, order: \$order) { edges { cursor node { slug id title type end projects { name id } cardImage } } } }"
    }
}
