/*
 * Emits LOADING for the new chat name, then SUCCESS with the repository's rename result; an
 * exception from renameChat propagates before any SUCCESS emission.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import ui.state.PageKey
import ui.state.PagedContentState
import ui.state.PagedContentState.PageStatus

internal suspend fun loadSuspendLambda(collector: FlowCollector<PagedContentState>, newName: String, viewModel: ChatViewModel) {
    collector.emit(PagedContentState(PageStatus.LOADING, PageKey.WithId(newName)))
    collector.emit(PagedContentState(PageStatus.SUCCESS, PageKey.WithId(newName), viewModel.chatRepository.renameChat(viewModel.chatId, newName)))
}
