/*
 * Reports a failure to the navigator, then emits a FAILED page state keyed by the given id and
 * carrying the error.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import ui.state.PageKey
import ui.state.PagedContentState
import ui.state.PagedContentState.PageStatus

internal suspend fun errorSuspendLambda(collector: FlowCollector<PagedContentState>, error: Throwable, viewModel: ChatViewModel, key: String) {
    viewModel.navigator.postError(error)
    collector.emit(PagedContentState(PageStatus.FAILED, PageKey.WithId(key), null, error))
}
