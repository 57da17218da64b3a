package quiz

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.deeplink.DeepLinkRouter
import com.beldevia.strana_android.views.DumbCheckbox
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import notifications.NotificationsFragment
import testing.SeedServer
import java.time.Duration
import testing.ScreenActivity
import testing.withText
import testing.awaitUntil

/**
 * A quiz as its push link opens it (`quiz/7`: the main page, the notifications, the quiz page), with
 * App's Koin graph against the stand-in server: the page shows the seed's question and its answers under its page counter,
 * the question that depends on an answer shows once that answer is tapped, Send sends the answers and
 * the page returns to the notifications under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // both questions and their answers above the fold
class QuizPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /** The shown text view whose text is [text]. */
    /** Taps the view showing [text] as a finger would: its nearest clickable parent. */
    private fun ScreenActivity.tap(text: String) {
        var view = activity.window.decorView.withText(text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** Whether the answer row showing [text] has its box checked. */
    private fun ScreenActivity.picked(text: String): Boolean {
        val row = activity.window.decorView.withText(text)?.parent as? ViewGroup ?: return false
        return (0 until row.childCount).any { (row.getChildAt(it) as? DumbCheckbox)?.isChecked == true }
    }

    @Test
    fun `the linked quiz shows the seed's questions and sends the answers tapped`() {
        val koin = GlobalContext.get()
        val navigator = koin.get<RootNavigator>()
        val page = ScreenActivity(navigator)
        val clock = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        try {
            navigator.replaceAllScreens(*koin.get<DeepLinkRouter>().toScreens("resident://app/quiz/7"))
            awaitUntil(step = clock, what = "the quiz's question and its answers") {
                page.top() is QuizFragment && page.textShown("Courtyard survey") && page.textShown("Page 1 of 1") &&
                    page.textShown("What should be added?*") && page.textShown("A playground") && page.textShown("More benches")
            }
            // The second question depends on the answer "A playground".
            assertFalse(page.textShown("Which age group?*"))
            page.tap("A playground")
            awaitUntil(step = clock, what = "the question that depends on it") { page.textShown("7 and over") }
            page.tap("7 and over")
            // The answer is taken off the main thread; Send goes once the row shows it picked.
            awaitUntil(step = clock, what = "the answer picked") { page.picked("7 and over") }
            page.tap("Send")

            val sent = { server.requests.filter { it.method == "POST" && it.path == "/client_api/news/quiz/send_answer/" } }
            awaitUntil(step = clock, what = "the answers sent") { sent().isNotEmpty() }
            val body = sent().single().body
            assertTrue(body, body.contains("\"quiz\":7") && body.contains("711") && body.contains("722"))
            awaitUntil(step = clock, what = "back on the notifications") { page.top() is NotificationsFragment }
        } finally {
            page.close()
        }
    }
}
