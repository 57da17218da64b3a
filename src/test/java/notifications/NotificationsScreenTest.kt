package notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import app.account.repository.AccountRepository
import app.navigation3.ScopeRouter
import com.beldevia.strana_android.screens.news.news_details.NewsDetailsFragment
import kotlinx.coroutines.runBlocking
import profile.ProfilePageFragment
import testing.awaitText
import testing.tap
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitUntil
import ui.report.ReportFragment

/**
 * The notifications screen as the profile's bell opens it (`ScreenController.pause` → `NotificationsRequest`), on
 * App's Koin graph against the stand-in server: it lists the server's notifications and tells the server they are
 * read; a notification opens its news page with the server's text, and back returns to the list, then to the profile;
 * the report's notification, for the user's other premise, switches to that premise and opens the report with its
 * sections' written titles and the server's figures.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    /** The shown text view whose text holds [text]. */
    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.contains(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun theBellListsTheNotificationsMarksThemReadAndOneOpensItsNews() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        koin.get<RootNavigator>().setScreen(ScopeRouter().screenFor("scope_profile", false, false))
        compose.awaitText("Мои данные")
        tapBell()

        awaitUntil(what = "the notifications screen") { page.shown() == NotificationsFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the notifications") {
            page.textShown("Planned water outage") && page.textShown("Readings accepted")
        }
        awaitUntil(what = "the notifications marked read") {
            server.requests.any { it.method == "PUT" && it.path == "/client_api/notifications/read/" }
        }

        // A news notification opens its news (seed v2/news/info/3) with the server's text.
        var row: View? = page.activity.window.decorView.withText("Planned water outage")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        awaitUntil(what = "the news page with its text") {
            page.shown() == NewsDetailsFragment::class.java.name &&
                page.activity.window.decorView.withText("while the risers are flushed") != null
        }

        page.back()
        awaitUntil(what = "back on the notifications") {
            page.shown() == NotificationsFragment::class.java.name && page.textShown("Readings accepted")
        }
        page.back()
        awaitUntil(step = { compose.waitForIdle() }, what = "back on the profile") {
            page.shown() == ProfilePageFragment::class.java.name &&
                compose.onAllNodesWithText("Мои данные").fetchSemanticsNodes().isNotEmpty()
        }

        // The report's notification names the user's other premise (flat 7): it is switched to, and the report
        // (seed v2/zalratia/41) shows.
        tapBell()
        awaitUntil(what = "the report's notification") { page.textShown("Management report") }
        row = page.activity.window.decorView.withText("Management report")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        awaitUntil(step = { compose.waitForIdle() }, what = "the report with its text") {
            page.shown() == ReportFragment::class.java.name &&
                compose.onAllNodesWithText("Report for November 2026").fetchSemanticsNodes().isNotEmpty()
        }
        // Its sections under their written titles: the info tiles (seed info_blocks) and the month in numbers, whose
        // rating line names the previous month (seed total_stats_block: 4.5 in November, 17 of 19 requests done),
        // and the house debts' card.
        for (text in listOf("Work done", "Entrance repair", "17 of 19", "Requests completed 89%", "Was 4.5 in November",
            "How debts are collected")) {
            awaitUntil(step = { compose.waitForIdle() }, what = "the report's \"$text\"") {
                runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) }.isSuccess
            }
        }
        assertEquals("5d0c6f2e-0000-4000-8000-000000000102", runBlocking { koin.get<AccountRepository>().getSelectedProperty()?.id })
    }

    /** The bell is the toolbar's last tap target (it has no text). */
    private fun tapBell() {
        compose.tap(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.left })
    }
}
