/*
 * Queries one news page over Apollo GraphQL and maps it to NewsData; a null cursor leaves the
 * after argument absent.
 */
package app.news2

import app.feed.mapFeed
import app.graphql.queries.NewsQuery
import app.news.model2.NewsData
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

class NewsRepositoryImpl(
    private val apolloClient: ApolloClient
) : NewsSource {

    override suspend fun getNews(cursor: String?): NewsData {
        val news = apolloClient.query(
            NewsQuery(
                first = Optional.present(NEWS_FEED_PAGE_SIZE),
                after = Optional.presentIfNotNull(cursor),
            )
        ).execute().data

        // Throws when the response has no data or no allNews.
        return news?.allNews?.mapFeed() ?: throw IllegalArgumentException("News data not found")
    }

    companion object {
        /**
         * Each request asks for at most five items.
         */
        private const val NEWS_FEED_PAGE_SIZE = 5
    }
}
