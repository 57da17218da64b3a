/*
 * Describes a GraphQL query that fetches one news item by slug, along with its kind, content and
 * time fields and its linked projects and their cities. The document string, the nested data
 * classes and the response adapter all describe the same shape, so changing a selected field means
 * updating all three. Variables are written through NewsPageAdapter, and the response is read
 * through NewsAdapter wrapped by obj().
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.NewsAdapter
import app.graphql.adapter.NewsPageAdapter

data class NewsPageQuery(
    val slug: String
) : Query<NewsPageQuery.Data> {
    companion object {
        /**
         * This sits in the companion so it can be read without building a query; the escaped
         * dollar signs keep $slug a literal GraphQL variable rather than a Kotlin string template.
         */
        fun document(): String =
            "query newsPage(\$slug: String!) { news(slug: \$slug) { slug kind { name } title text contentJson start end imageDisplay buttonLink projects { id name city { id name } } } }"
    }

    /**
     * news is nullable, so callers must handle a response that carries no matching item.
     */
    data class Data(val news: News?) : Query.Data

    data class News(
        val slug: String,
        val kind: Kind?,
        val title: String,
        val text: String,
        val contentJson: Any?,
        val start: Any?,
        val end: Any?,
        val imageDisplay: String?,
        val buttonLink: String,
        val projects: List<Project?>?
    )
    data class Kind(val name: String)
    data class Project(val id: String, val name: String, val city: City?)
    data class City(val id: String, val name: String)

    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = NewsAdapter.obj()

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewsPageAdapter.write(writer, customScalarAdapters, this)
    }

    // Operation id
    override fun id() = "eb9d486bda91ac639152b51e7e6a02400f2b0a33325bde963ceb755581fe8c40"

    // Query document
    override fun document() = Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "newsPage"
}
