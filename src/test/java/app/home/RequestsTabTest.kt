package app.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.chat.AttachmentKind
import app.chat.ChatFragment
import app.chat.ChatViewModel
import app.servicerequest.ServiceRequestFragment
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentChatBinding
import com.beldevia.strana_android.databinding.FragmentServiceRequestBinding
import com.beldevia.strana_android.databinding.ItemChatTextMessageBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pager.ScopedFragment
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil
import testing.awaitValue
import testing.showsText
import ui.requests.adapter.RequestItem

/**
 * The requests tab as the tab pager holds it (its scope's fragment), on App's Koin graph against the
 * stand-in server with the example seed: the premise's requests are listed, the active ones first and
 * the finished one on the second tab; "Call the dispatcher" dials the company's dispatcher; a tapped
 * request opens its page over the tab, loaded from the server, with its details, the chat opener and the
 * status button; the chat opener opens the request's chat with its messages in their bubbles, where a text
 * typed and sent goes to the server and shows, and so does a document sent (as a file message); back twice
 * returns to the tab's list.
 */
@RunWith(RobolectricTestRunner::class)
class RequestsTabTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private lateinit var page: ScreenActivity

    @Before
    fun selectPremise() = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    /** One frame at a time: the views' layout runs, as on a device. */
    private fun idleUntil(what: String = "condition", done: () -> Boolean) =
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }, what = what, condition = done)

    @Test
    fun theTabListsThePremiseRequestsAndARequestAndItsChatGoBackToIt() {
        val koin = GlobalContext.get()
        // The chat's uploads are WorkManager's, which the manifest's providers start.
        ManifestProviders.install(koin.get())
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_requests"))
        fun shown(): Fragment? = page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout)
        idleUntil("the tab's list") { shown() is UserRequestsFragment }

        val view = shown()!!.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.rvRequests)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<GenericItem>
        fun ids() = (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? RequestItem)?.request?.id }

        // Active requests, newest first; the finished one on the second tab.
        idleUntil { ids() == listOf("t-9", "t-7") }
        view.requireViewById<TabLayout>(R.id.tabRequests).getTabAt(1)!!.select()
        idleUntil { ids() == listOf("t-8") }
        view.requireViewById<TabLayout>(R.id.tabRequests).getTabAt(0)!!.select()
        idleUntil { ids() == listOf("t-9", "t-7") }

        // "Call the dispatcher" asks the building's appeal reasons and dials the company's dispatcher.
        val write = view.requireViewById<View>(R.id.button)
        assertTrue(write.showsText(page.activity.getString(R.string.requests_button_tracked)))
        write.performClick()
        val dial = awaitValue { shadowOf(page.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000099", dial.data.toString())
        assertTrue(server.requests.any { it.path == "/client_api/buildings/b-1/company_appeal_reason/" && it.seedFile != null })

        layOut(list)
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? RequestItem)?.request?.id == "t-7" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        idleUntil("the request's page") { page.top() is ServiceRequestFragment }
        val binding = FragmentServiceRequestBinding.bind(page.top()!!.requireView())
        idleUntil("the request") { binding.toolbar.title == "\u21161042" }
        assertEquals(1, server.requests.count { it.path.startsWith("/client_api/v2/tickets/appeals/t-7/") && it.seedFile != null })
        // The seed's request: its text, service, status, number and planned date under their labels; the chat opener and the status button with their words.
        idleUntil { layOut(binding.root); binding.recyclerView.showsText("The kitchen tap is leaking") }
        listOf("Plumbing", "In progress", "18 декабря 2025", "Request number", "\u21161042", "Planned completion").forEach { assertTrue(it, binding.recyclerView.showsText(it)) }
        assertTrue(binding.constraintLayout.height > 0 && binding.constraintLayout.showsText(page.activity.getString(R.string.service_request_chat)))
        assertTrue(binding.btRequestAction.height > 0 && binding.btRequestAction.showsText(page.activity.getString(R.string.common_service_request_details_change_status)))
        binding.constraintLayout.performClick()
        idleUntil("the request's chat") { page.top() is ChatFragment }
        // The chat's messages, each in its bubble with its sender; the user's own too (they were cut to their text).
        val chat = FragmentChatBinding.bind(page.top()!!.requireView())
        fun bubble(text: String) = (0 until chat.suggestionList.childCount).map { chat.suggestionList.getChildAt(it) }
            .firstOrNull { it.showsText(text) }?.let { ItemChatTextMessageBinding.bind(it).firstLinearLayout }
        idleUntil("the chat's messages") { layOut(chat.root); bubble("We will come on Monday") != null && bubble("The lift is broken") != null }
        assertTrue(bubble("We will come on Monday")!!.showsText("Ivan Petrov"))
        assertTrue(bubble("The lift is broken")!!.showsText("Anna Example"))
        // A text typed and sent goes to the server and shows in the user's bubble.
        chat.etMessage.setText("I will be at home on Monday")
        chat.btSend.performClick()
        idleUntil("the message sent") {
            server.requests.any { it.method == "POST" && it.path == "/client_api/v2/chats/chat-1/messages/" && "I will be at home on Monday" in it.body }
        }
        idleUntil("the message shown") { layOut(chat.root); bubble("I will be at home on Monday") != null }
        // A document picked (as the attachments controller hands it back) and sent is uploaded and shows as a file message.
        val store = page.top()!!.viewModelStore
        val chatModel = store.keys().mapNotNull { store[it] }.filterIsInstance<ChatViewModel>().single()
        val document = File.createTempFile("act", ".pdf").apply { writeText("%PDF-1.4 meter act") }
        chatModel.onUploadResult(AttachmentKind.DOCUMENT, mapOf(Uri.fromFile(document) to document.absolutePath))
        idleUntil("the document attached") { chat.btSend.isEnabled }
        chat.btSend.performClick()
        idleUntil("the document sent") {
            server.requests.any { it.method == "POST" && it.path == "/client_api/v2/chats/chat-1/messages/" && "\"files\":[" in it.body }
        }
        idleUntil("the file message shown") {
            layOut(chat.root)
            (0 until chat.suggestionList.childCount).any { chat.suggestionList.getChildAt(it).showsText(document.name) }
        }

        page.back()
        idleUntil("back on the request's page") { page.top() is ServiceRequestFragment }
        page.back()
        idleUntil("back on the tab's list") { page.top() is ScopedFragment && shown() is UserRequestsFragment }
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
