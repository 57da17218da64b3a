/*
 * Implements ChatPresenter on top of AppNavigator, ScreensRouter, a ViewModelCache used as a
 * results buffer, Analytics and AsyncActions. Most methods build one screen and open it with
 * forward, forwardNewTask, forwardDialog or switchTab. sendRequest and sendReply work differently:
 * they observe results stored in the ViewModelCache under a class-name key plus the caller's tag,
 * map each result, and hand it to a listener. That collection is launched in the viewModelScope
 * the caller passes in, so it lasts only as long as that scope. The class holds only injected
 * references and no mutable state.
 */
package app.navigation

import sourcechoice.SourceChoice
import datemessage.DateMessageScreen
import selectionitems.SelectionItem
import results.ResultSender
import androidx.lifecycle.asFlow
import app.prisalio.AsyncActions
import app.chat.ChatPresenter
import app.zenrevio.ChatScreen
import app.zenrevio.ScreensRouter
import com.beldevia.data.model.domain.selection.SelectionData
import com.beldevia.data.model.domain.selection.SelectionScreenItem
import tracking.Analytics
import deeplink.ViewModelCache
import phone.PhoneScreen
import validation.EmailValidator
import chatname.ChatNameScreen
import imageviewer.ImageViewerScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import report.ReportScreen
import premium.ScaffoldParams
import selection.SelectionScreen
import routing.AppNavigator
import attachments.AttachmentSource
import deletechat.DeleteChatScreen
import java.util.Date

class ScreensNavigator(
    private val navigator: AppNavigator,
    private val screensRouter: ScreensRouter,
    private val resultsBuffer: ViewModelCache,
    private val analytics: Analytics,
    private val pushTokenFetcher: AsyncActions,
) : ChatPresenter {

    override suspend fun loadHistory() {
        // Suspends until pushTokenFetcher.fetchData() returns; no navigation happens in this
        // method.
        pushTokenFetcher.fetchData()
    }

    override fun clearChat() = navigator.forward(screensRouter.clearChatScreen())
    override fun removeMessage(url: String) = navigator.forward(ImageViewerScreen(url))

    override fun sendRequest(tag: String, viewModelScope: CoroutineScope, eventListener: (SourceChoice) -> Unit) {
        // Observes the LiveData stored under AttachmentSource's class name and this tag, converted
        // to a Flow. launchIn starts the collection in viewModelScope, and each call launches a
        // separate job.
        ResultSender.collect(resultsBuffer.observe<AttachmentSource>(AttachmentSource::class.java.name, tag).asFlow()) {
            // PHOTO, GALLERY and FILE map to their SourceChoice counterparts; any other value
            // becomes SourceChoice.Other.
            eventListener(
                when (it) {
                    AttachmentSource.PHOTO -> SourceChoice.Photo
                    AttachmentSource.GALLERY -> SourceChoice.Gallery
                    AttachmentSource.FILE -> SourceChoice.File
                    else -> SourceChoice.Other
                }
            )
        }.launchIn(viewModelScope)
    }

    override fun deleteChat(tag: String) {
        // Opens in a new task through forwardNewTask, unlike the plain forwards used by most
        // methods here.
        navigator.forwardNewTask(DeleteChatScreen(tag))
    }

    override fun setChatMuted(chatId: String, minutes: Int, muted: Boolean) {
        navigator.forward(ChatScreen(chatId, minutes, muted))
    }

    override fun sendReply(tag: String, viewModelScope: CoroutineScope, eventListener: ((SelectionItem) -> Unit)) {
        // The key is the raw List class name, so it does not encode the element type; only the tag
        // separates this result from other list results in the buffer.
        ResultSender.collect(resultsBuffer.observe<List<SelectionItem>>(List::class.java.name, tag).asFlow()) {
            // Only the first item is passed on, and an empty list is ignored, so the listener
            // fires at most once per emitted list.
            if(it.isNotEmpty()) eventListener.invoke(it[0])
        }.launchIn(viewModelScope)
    }

    override fun setUnreadCount(count: Int) {
        analytics.trackUnreadCount(count)
    }

    override fun markAllRead() {
        // Uses switchTab with the router's chat list screen rather than forwarding to it.
        navigator.switchTab(screensRouter.chatListScreen())
    }

    override fun isBlocked(email: String): Boolean {
        return EmailValidator.isValid(email)
    }

    override fun updateChatName(tag: String, street: String, title: String?) {
        navigator.forward(ChatNameScreen(tag, street, title))
    }

    override fun showParticipants(
        tag: String,
        title: ScaffoldParams,
        selectionList: List<SelectionItem>,
        selected: SelectionItem?,
        isMultiple: Boolean
    ) {
        // Each SelectionItem becomes a SelectionScreenItem of its label and value. Only the label
        // of the selected item is passed, or null when nothing is selected.
        navigator.forward(
            SelectionScreen(
                tag,
                title,
                SelectionData.SelectionList(selectionList.map { SelectionScreenItem(it.label, it.value) }),
                selected?.label,
                isMultiple
            )
        )
    }

    override fun leaveChat(phone: String) {
        // The second PhoneScreen argument is always false from this method.
        navigator.forward(PhoneScreen(phone, false))
    }

    override fun setLastSeen(date: Date, message: ScaffoldParams) {
        // Opened with forwardDialog, the only forwardDialog call in this class.
        navigator.forwardDialog(DateMessageScreen(date, message))
    }

    override fun reportChat(url: String) {
        navigator.forward(ReportScreen(url))
    }
}
