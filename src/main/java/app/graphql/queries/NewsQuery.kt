/*
 * Describes a paged GraphQL query for news items that returns a total count and edges, each
 * holding a cursor and a node with card fields and project names. Every variable is an Optional
 * that defaults to Absent, so callers set only the ones they need. The document, the data classes
 * and AllNewsAdapter2 describe the same response shape, and PageInputAdapter writes the variables.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.AllNewsAdapter2
import app.graphql.adapter.PageInputAdapter

data class NewsQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val kind: Optional<String?> = Optional.Absent,
    val order: Optional<String?> = Optional.Absent
) : Query<NewsQuery.Data> {
    companion object {
        /**
         * first and after are declared without defaults, so when they are omitted, allNews
         * receives no paging limit or starting cursor from this query.
         */
        fun document(): String =
            "query news(\$first: Int, \$after: String, \$kind: String = \"news\" , \$order: String = \"-start\" ) { allNews(first: \$first, after: \$after, kind: \$kind, order: \$order) { totalCount edges { cursor node { slug cardImageDisplay title date start shortDescriptionJournal projects { name } } } } }"
    }

    data class Data(val allNews: AllNews?) : Query.Data

    /**
     * totalCount may be null, but edges is non-nullable, so a page with no results must arrive as
     * an empty list.
     */
    data class AllNews(val totalCount: Int?, val edges: List<Edge?>)
    data class Edge(val cursor: String, val node: Node?)
    data class Node(
        val slug: String,
        val cardImageDisplay: String?,
        val title: String,
        val date: Any?,
        val start: Any?,
        val shortDescriptionJournal: String,
        val projects: List<Project?>?
    )
    /**
     * Only the project name is selected here, unlike the detail query, which also reads ids and
     * cities.
     */
    data class Project(val name: String)

    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> =
        AllNewsAdapter2.obj()

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        PageInputAdapter.write(writer, customScalarAdapters, this)
    }

    // Operation id
    override fun id() =
        "fe80d8ce6e17bcbd9551a8efc8e21d75f956698a700d96aa2b8fc95ff02ca44a"

    // Query document
    override fun document() =
        Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "news"
}
