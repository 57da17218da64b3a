package app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.repository.AccountRepository
import app.chat.ChatFragment
import app.servicerequest.ServiceRequestFragment
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pager.ScopedFragment
import stubs.server.StubServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil

/**
 * The requests tab as the tab pager holds it (`pager.ScopedFragment` of `scope_requests`), on App's Koin
 * graph against the stand-in server: a tapped request opens its page over the tab, the page's chat
 * button the request's chat, and back twice returns to the tab's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough for the list to lay out both of the seed's requests
class RequestsTabBackTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private lateinit var page: ScreenActivity

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    /** One frame: the views' layout and drawing run, as on a device. */
    private val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Taps the row showing [text], as a finger would: the clickable view around it. */
    private fun tap(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var clicked: View? = view
            while (clicked != null && !clicked.isClickable) clicked = clicked.parent as? View
            return (clicked ?: view).performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    @Test
    fun `a request and its chat go back to the requests tab`() {
        val koin = GlobalContext.get()
        // The chat's uploads are WorkManager's, which the manifest's providers start.
        ManifestProviders.install(koin.get())
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_requests"))
        awaitUntil(step = frame, what = "the tab's requests") { page.textShown("№1042") }

        tap(page.activity.window.decorView, "№1042")
        awaitUntil(step = frame, what = "the request's page") { page.top() is ServiceRequestFragment && page.textShown("№1042") }
        page.top()!!.requireView().findViewById<View>(R.id.constraintLayout)!!.performClick()
        awaitUntil(step = frame, what = "the request's chat") { page.top() is ChatFragment }

        page.back()
        awaitUntil(step = frame, what = "back on the request's page") { page.top() is ServiceRequestFragment }
        page.back()
        awaitUntil(step = frame, what = "back on the tab") { page.top() is ScopedFragment && page.textShown("№1042") }
        assertEquals(
            UserRequestsFragment::class.java,
            page.top()!!.childFragmentManager.findFragmentById(R.id.activityLayout)?.javaClass,
        )
    }
}
