package search.remote

import app.graphql.queries.NewsPageQuery

/**
 * The server's news page by slug (RemoteSearchRepository; read by app.remote2.ItemLoader).
 */
interface SearchRepository {
    suspend fun search(slug: String): NewsPageQuery.News?
}
