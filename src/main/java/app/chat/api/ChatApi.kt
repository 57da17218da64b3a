package app.chat.api

import address.selection.SelectionItem
import app.uikit.ComposeTextContainer
import documentinfo.DocumentState
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Chat operations; fetchSession is a suspend function.
 */
interface ChatApi {

    suspend fun fetchSession()

    fun sendMessage(
        tag: String,
        title: ComposeTextContainer,
        selectionList: List<SelectionItem>,
        selected: SelectionItem?,
        multiSelect: Boolean
    )

    fun markRead(date: Date, message: ComposeTextContainer)

    fun deleteMessage(tag: String)

    fun subscribe(url: String)

    fun cancelUpload(phone: String)

    fun uploadAttachment(tag: String, viewModelScope: CoroutineScope, eventListener: (DocumentState) -> Unit)

    fun downloadAttachment(tag: String, viewModelScope: CoroutineScope, eventListener: (Any) -> Unit)

    fun disconnect()

    fun sendAck(url: String)

    fun clearHistory()

    fun isBlocked(email: String): Boolean

    fun setUnreadCount(chatId: String, position: Int, flag: Boolean)

    fun setRetryLimit(limit: Int)

    fun reportError(tag: String, street: String, phone: String?)
}
