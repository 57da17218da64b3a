package app.feedback.nps

import android.os.Looper
import android.widget.TextView
import com.beldevia.strana_android.R
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routing.ScreensRouter
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitUntil
import java.time.Duration

/**
 * The NPS poll of a premise, opened as the app opens it (`ScreensRouter.openPremise`, RootActions), on App's
 * Koin graph (its view model bound by `AppModule`) against the stand-in server: the poll of the default
 * score is loaded and shown, and the rating is sent for the premise.
 */
@RunWith(RobolectricTestRunner::class)
class NpsPollDialogTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private var page: ScreenActivity? = null

    @After
    fun tearDown() {
        try {
            page?.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun thePollIsShownAndTheRatingSent() {
        val koin = GlobalContext.get()
        val activity = ScreenActivity(koin.get<RootNavigator>(), showDialogs = true).also { page = it }.activity
        // The debounce of the score and the poll's own wait run on the main looper's clock.
        val step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        koin.get<ScreensRouter>().openPremise("nps_tag", PREMISE)
        val dialog = testing.awaitValue(step = step, what = "the poll dialog") {
            activity.supportFragmentManager.findFragmentByTag("nps_tag") as? NpsPollDialog
        }
        awaitUntil(step = step, what = "the poll's title") {
            dialog.view?.findViewById<TextView>(R.id.tv_max_rate)?.text?.toString() == "How did we do?"
        }
        assertTrue(server.requests.any { it.path.startsWith("/client_api/feedback/csi_poll/?rating=positive") })

        dialog.requireView().findViewById<android.view.View>(R.id.nps_submit_button)!!.performClick()
        awaitUntil(step = step, what = "the rating sent and the poll closed") {
            activity.supportFragmentManager.findFragmentByTag("nps_tag") == null
        }
        val sent = server.requests.single { it.method == "POST" && it.path == "/client_api/feedback/nps_feedback/send_feedback/" }.body
        listOf("\"nps_poll\":31", "\"premise\":\"$PREMISE\"", "\"rating\":10").forEach { assertTrue(sent, it in sent) }
    }
}
