package search.remote

import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.NewsPageQuery

class RemoteSearchRepository(private val client: ApolloClient) : SearchRepository {

    /**
     * Returns null when the response's data or its news field is null.
     */
    override suspend fun search(slug: String): NewsPageQuery.News? {
        val response = client.query(NewsPageQuery(slug)).execute()

        return response.data?.news
    }
}
