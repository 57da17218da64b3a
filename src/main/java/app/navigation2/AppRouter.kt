/*
 * Implements ChatApi by turning each call into a navigator action, an analytics event, an email
 * check or a paging load. It keeps no state beyond its five injected collaborators. Most methods
 * build a screen object from their arguments and hand it to one of the navigator's methods:
 * setScreen, replaceScreen, showOverlayScreen or presentScreen. The two methods that take a
 * CoroutineScope instead read a result held in the ViewModelCache under a class name and a tag.
 * They collect that result as a flow in the given scope and pass its values to a listener.
 */
package app.navigation2

import analytics.RequestsAnalytics
import app.attachments2.AttachmentSource
import app.callbacks3.ContactAddScreen
import app.chat.api.ChatApi
import app.config.Formatters
import app.navigation6.ChatScreen
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import app.street.DravaVanScreen
import address.selection.SelectionItem
import app.uikit.ComposeTextContainer
import documentinfo.DocumentState
import imageviewer2.ImageViewerScreen
import message.DateMessageScreen
import navigation4.RootNavigator
import pagination.PagedSource
import screen.TaggedFragmentScreen
import ui.selection.SelectionPage
import com.beldevia.data.model.domain.selection.SelectionData
import com.beldevia.data.model.domain.selection.SelectionScreenItem
import app.url.UrlScreen
import ui.state.onEachContent
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import java.util.Date

class AppRouter(
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val resultsBuffer: ViewModelCache,
    private val analytics: RequestsAnalytics,
    private val pushTokenFetcher: PagedSource
) : ChatApi {

    /**
     * Only delegates to the paging source's loadMore, so it suspends for as long as that call
     * does.
     */
    override suspend fun fetchSession() {
        pushTokenFetcher.loadMore()
    }

    override fun disconnect() {
        // Opens the screen the factory builds from networkState with setScreen.
        // MainRouter.openMainMenu uses replaceScreen for the same screen.
        navigator.setScreen(screensRouter.networkState)
    }

    override fun sendAck(url: String) {
        navigator.setScreen(ImageViewerScreen(url))
    }

    override fun deleteMessage(tag: String) {
        navigator.showOverlayScreen(TaggedFragmentScreen(tag))
    }

    /**
     * The lookup key is the Java name of AttachmentSource plus the tag, so a result stored under
     * another name or tag is never seen here.
     */
    override fun uploadAttachment(tag: String, viewModelScope: CoroutineScope, eventListener: (DocumentState) -> Unit) {
        // Maps the attachment source picked on the result screen to an event for the listener
        resultsBuffer.getViewModel<AttachmentSource>(AttachmentSource::class.java.name, tag)
            .asFlow()
            .onEachContent { source ->
                when (source) {
                    // PHOTO gives Failed, GALLERY gives Ready and FILE gives Loading; any other
                    // source value falls to the else branch and gives Empty, and the listener is
                    // called once for each value received.
                    AttachmentSource.PHOTO -> eventListener(DocumentState.Failed)
                    AttachmentSource.GALLERY -> eventListener(DocumentState.Ready)
                    AttachmentSource.FILE -> eventListener(DocumentState.Loading)
                    else -> eventListener(DocumentState.Empty)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun setUnreadCount(chatId: String, position: Int, flag: Boolean) {
        navigator.setScreen(ChatScreen(chatId, position, flag))
    }

    /**
     * Each SelectionItem becomes a SelectionScreenItem that keeps only its id and title; the
     * preselected value is the selected item's id, or null when nothing is selected.
     */
    override fun sendMessage(
        tag: String,
        title: ComposeTextContainer,
        selectionList: List<SelectionItem>,
        selected: SelectionItem?,
        multiSelect: Boolean
    ) = navigator.setScreen(
        SelectionPage(
            tag = tag,
            title = title,
            data = SelectionData.SelectionList(
                items = selectionList.map { item ->
                    SelectionScreenItem(
                        item.id,
                        item.title
                    )
                }
            ),
            selectedValue = selected?.id,
            multiSelect = multiSelect
        )
    )

    /**
     * Unlike most openers here it goes through replaceScreen, passing the date and text straight
     * to the screen.
     */
    override fun markRead(date: Date, message: ComposeTextContainer) {
        navigator.replaceScreen(DateMessageScreen(date, message))
    }

    /**
     * Only records the limit as a chat click through the analytics tracker; no limit is stored or
     * checked in this class.
     */
    override fun setRetryLimit(limit: Int) {
        analytics.trackChatClick(limit)
    }

    override fun clearHistory() {
        navigator.presentScreen(screensRouter.createOnlineFlag())
    }

    /**
     * Returns whatever Formatters.isValidEmail reports for the string; nothing else is checked.
     */
    override fun isBlocked(email: String): Boolean {
        return Formatters.isValidEmail(email)
    }

    /**
     * phone may be null and is passed to the screen unchanged, while tag and street are always
     * required.
     */
    override fun reportError(tag: String, street: String, phone: String?) {
        val screen = DravaVanScreen(
            tag = tag,
            street = street,
            phone = phone
        )
        navigator.setScreen(screen)
    }

    override fun downloadAttachment(tag: String, viewModelScope: CoroutineScope, eventListener: (Any) -> Unit) {
        // Passes on only the first item of a non-empty result list
        resultsBuffer.getViewModel<List<Any>>(List::class.java.name, tag)
            .asFlow()
            .onEachContent { list ->
                if (list.isNotEmpty()) {
                    // The key is List's class name for every caller, so results are told apart
                    // only by the tag.
                    eventListener(list[0])
                }
            }
            .launchIn(viewModelScope)
    }

    override fun cancelUpload(phone: String) {
        // ContactAddScreen always gets false as its second argument; only the phone varies.
        navigator.setScreen(ContactAddScreen(phone, false))
    }

    override fun subscribe(url: String) {
        navigator.setScreen(UrlScreen(url))
    }
}
