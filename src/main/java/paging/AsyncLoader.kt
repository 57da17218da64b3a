/*
 * Wraps a suspend fetcher in one shared stream of loading, success and failure states. Any change
 * to either state flow cancels a running fetch and starts a new one; shareIn starts eagerly and
 * replays the latest state, which the query methods filter.
 */
package paging

import app.notification2.RecordingRefreshEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import ui.state.ContentLoadingState

internal class AsyncLoader<T : Any>(
    scope: CoroutineScope,
    private val fetcher: suspend () -> T
) {

    private val state = MutableStateFlow(RecordingRefreshEvent)

    /**
     * Counter bumped by reload; combine only fires when one of its inputs changes.
     */
    private val reloads = MutableStateFlow(0)

    // Every refresh event restarts the fetch: loading first, then the result or the failure.
    private val stateFlow = combine(state, reloads) { event, _ -> event }.transformLatest {
        flow {
            emit(ContentLoadingState.loading())
            emit(ContentLoadingState.success(fetcher()))
        }.catch { e ->
            emit(ContentLoadingState.failed(e))
        }.let { emitAll(it) }
    }.distinctUntilChanged().shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Unchecked cast: the content is what fetcher returned, which is typed T.
     */
    @Suppress("UNCHECKED_CAST")
    fun successes() = stateFlow.filter { it.isSuccess }.map { it.getContent() as T }

    fun failures() = stateFlow.filter { it.isFailed }.map { it.getException() }

    fun loading() = stateFlow.map { it.isLoading }

    fun reload() {
        // Assigning an equal value to a StateFlow emits nothing, so the increment below is what
        // triggers the refetch.
        state.value = RecordingRefreshEvent
        reloads.update { it + 1 }
    }

    companion object

}
