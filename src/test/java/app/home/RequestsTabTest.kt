package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.servicerequest.ServiceRequestFragment
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentServiceRequestBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pager.ScopedFragment
import stubs.server.StubServer
import testing.awaitUntil
import testing.awaitValue
import testing.showsText
import ui.requests.adapter.RequestItem
import testing.awaitRecomposersEnded

/**
 * The requests tab as the tab pager opens it (its scope's fragment), on App's Koin graph against
 * the stand-in server with the example seed: the premise's requests are listed, the active ones
 * first and the finished one on the second tab; "Call the dispatcher" dials the company's dispatcher;
 * a tapped request opens its page in the tab, loaded from the server, with its details, the chat opener
 * and the status button.
 */
@RunWith(RobolectricTestRunner::class)
class RequestsTabTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    companion object {
        private const val CONTAINER = 0x7f0a1001
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun selectPremise() = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
    }

    private var recomposersBefore = emptySet<Any>()

    // The tab's activity is destroyed and its toolbar's recomposer left to finish before Koin stops.
    @After
    fun tearDown() {
        try {
            controller?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun idleUntil(done: () -> Boolean) =
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idle() }, condition = done)

    @Test
    fun theTabListsThePremiseRequestsAndOpensOne() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        val tab = ScopedFragment.newInstance("scope_requests", false, false)
        activity.supportFragmentManager.commitNow { replace(CONTAINER, tab) }
        fun shown(): Fragment? = tab.childFragmentManager.findFragmentById(R.id.activityLayout)
        idleUntil { shown() is UserRequestsFragment }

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
        assertTrue(write.showsText(activity.getString(R.string.requests_button_tracked)))
        write.performClick()
        val dial = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000099", dial.data.toString())
        assertTrue(server.requests.any { it.path == "/client_api/buildings/b-1/company_appeal_reason/" && it.seedFile != null })

        layOut(list)
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? RequestItem)?.request?.id == "t-7" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        idleUntil { shown() is ServiceRequestFragment }
        val page = shown()!!
        val binding = FragmentServiceRequestBinding.bind(page.requireView())
        idleUntil { binding.toolbar.title == "\u21161042" }
        assertEquals(1, server.requests.count { it.path.startsWith("/client_api/v2/tickets/appeals/t-7/") && it.seedFile != null })
        // The seed's request: its text, service, status and planned date; the chat opener and the status button with their words.
        idleUntil { layOut(binding.root); binding.recyclerView.showsText("The kitchen tap is leaking") }
        listOf("Plumbing", "In progress", "18 December 2025").forEach { assertTrue(it, binding.recyclerView.showsText(it)) }
        assertTrue(binding.constraintLayout.height > 0 && binding.constraintLayout.showsText(activity.getString(R.string.service_request_chat)))
        assertTrue(binding.btRequestAction.height > 0 && binding.btRequestAction.showsText(activity.getString(R.string.common_service_request_details_change_status)))
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
