package ui.intercom

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The intercom screen as IntercomFragmentProvider opens it, with App's Koin graph against the
 * stand-in server: its door button calls the intercom's open endpoint and the button then counts
 * down "opened"; an intercom the server can't open (no seed answer: 404) counts down the error.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomStreamScreenTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private fun pressOpen(id: String) {
        KoinComposeDefaults.reset()
        val intercom = IntercomV2(id, "Gate", "Entrance 1", null, "${base}stream/$id", true, false, IntercomOpenState.Closed, null)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow {
            replace(CONTAINER, IntercomFragmentProvider(intercom).createContentFragment())
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText("Open").onLast().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { server.requests.any { it.method == "GET" && it.path == "/client_api/v2/intercom/$id/open/" } }
    }

    @Test
    fun `the door button opens the intercom over the server`() {
        pressOpen("101")
        awaitUntil { compose.onAllNodesWithText("Opened, 5 s").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a failing open shows the error countdown`() {
        pressOpen("102")
        awaitUntil { compose.onAllNodesWithText("Not opened, try again in 5 s").fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        private const val CONTAINER = 0x7f0a1001
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url.toString()
    }
}
