/*
 * Loads pages of news and single event details through the api and maps both responses to domain
 * models. Each successful details load publishes its event id through a state flow that
 * observeStatus exposes.
 */
package app.auth2

import app.api.ClientApi
import com.beldevia.data.model.domain.news.EventDetails
import com.beldevia.data.model.domain.news.NewsPage
import com.beldevia.data.model.mappers.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class NewsRepositoryImpl(
    private val api: ClientApi
) : AuthSource {

    /**
     * Holds -1 until details first load. As a state flow it replays the latest id to new
     * collectors and does not re-emit an equal value.
     */
    private val eventFlow: MutableStateFlow<Int> = MutableStateFlow(-1)

    override fun observeStatus(): Flow<Int> =
        eventFlow

    override suspend fun verifyCode(pageIndex: Int?, cursor: String?, query: String?): NewsPage {
        val response = api.getNews(cursor.orEmpty(), query.orEmpty(), pageIndex)
        val news = response
            .results
            .map { it.toDomain() }
        // A next page exists only when the response carries a next link. A null pageIndex counts
        // as 0, so a first call with no index gives nextPage 1 and a call with index 3 gives 4.
        val nextPageIndex = if (response.next != null) (pageIndex ?: 0) + 1 else null
        return NewsPage(
            news = news,
            query = query.orEmpty(),
            nextPage = nextPageIndex,
            total = response.count
        )
    }

    override suspend fun resendCode(eventId: Int): EventDetails {
        val eventDetails = api.getNewsDetails(eventId).toDomain()
        // Set only after the request and mapping succeed, so a failing call leaves the previous id
        // in place.
        eventFlow.value = eventId
        return eventDetails
    }
}
