package search.remote

import J3.b_2
import app.graphql.queries.NewsPageQuery

class RemoteSearchRepository(private val client: b_2) : SearchRepository {

    /**
     * Returns null when the response's c or its news field is null.
     */
    override suspend fun search(slug: String): String? {
        val response = client.r(NewsPageQuery(slug)).b()

        return response.c?.news
    }
}
