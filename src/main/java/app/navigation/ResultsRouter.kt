/*
 * Bridges results held in ViewModelCache to screens: each load method looks up a LiveData entry by
 * holder class name and tag, converts it to a coroutine Flow, and wraps it in a ChecklistFlow that
 * unwraps and filters the stored values. The remaining methods navigate back or open result tabs.
 */
package app.navigation

import androidx.lifecycle.asFlow
import app.zenrevio.ResultsTabScreen
import app.zenrevio.SearchResultsScreen
import deeplink.ViewModelCache
import requestitem.RequestItem
import settings.ResultsActions
import request.RequestHolder
import token.PushTokenHolder
import checklist.ChecklistFlow
import checklist.ChecklistFlowCollector
import routing.AppNavigator

class ResultsRouter(
    private val navigator: AppNavigator,
    private val resultsBuffer: ViewModelCache,
) : ResultsActions {

    override fun back() {
        navigator.goBack()
    }

    override fun openSearchResults(tag: String, locationId: String?) {
        navigator.navigateToTab(SearchResultsScreen(tag, locationId))
    }

    override fun openTabResults(tag: String, isFirst: Boolean) {
        navigator.navigateToTab(ResultsTabScreen(tag, isFirst))
    }

    override fun loadResults(tag: String): ChecklistFlow<String> {
        // The cache lookup runs when loadResults is called, not on collect; each collect then
        // subscribes to that same LiveData again.
        val buffer = resultsBuffer
            .getViewModel<PushTokenHolder> (PushTokenHolder::class.java.name, tag)
            .asFlow()
        return object : ChecklistFlow<String> {
            override suspend fun collect(collector: ChecklistFlowCollector<String>) {
                buffer.collect { value ->
                    val url = (value.get() as PushTokenHolder?)?.token()
                    if (url != null) {
                        collector.emit(url)
                    }
                }
            }
        }
    }

    override fun loadSearchResults(tag: String): ChecklistFlow<RequestItem> {
        val buffer = resultsBuffer
            .getViewModel<RequestHolder.Request>(RequestHolder.Request::class.java.name, tag)
            .asFlow()
        return object : ChecklistFlow<RequestItem> {
            override suspend fun collect(collector: ChecklistFlowCollector<RequestItem>) {
                buffer.collect { value ->
                    val requestItem = (value.get() as RequestHolder.Request?)?.let { RequestMapper.map(it) }
                    if (requestItem != null) {
                        collector.emit(requestItem)
                    }
                }
            }
        }
    }

    override fun clearResults(tag: String) {
        return
    }
}
