package app.premise5

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SeedServer
import testing.signInOnTheExampleSeed

/**
 * The buyer catalogue as the app joins it, from the start: signed in on MainActivity, the main page's
 * "Flat catalogue" service opens the city choice, the seed's city its flats, and a flat its card with the
 * seed's area and price and its two buttons; its reservation form, filled and sent, shows the success page. The pages hosted in MainActivity's Compose lay out only when
 * the window is drawn: the host step (ManifestProviders, native graphics) draws it, as a display does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlatCardFromMainPageTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    /** A node shows [text] (the amounts and areas are spaced with no-break spaces). */
    private fun sees(text: String) = compose.onAllNodes(SemanticsMatcher(text) { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text.replace('\u00A0', ' ').replace('\u202F', ' ') }
    }, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        sees(text)
    }

    private fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()

    /** Scrolls the list that holds [text] to it (the screen is small: the services are below the fold). */
    private fun scrollTo(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) }.isSuccess }
    }

    @Test
    fun theMainPagesCatalogueServiceOpensTheCityItsFlatsAndAFlatsCard() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.signInOnTheExampleSeed(app)

            scrollTo("Flat catalogue")
            tap("Flat catalogue")
            // The service's city (the server's CitiesList) is the catalogue's title, with its flats.
            waitFor("4 flats")
            waitFor("Sample City")
            scrollTo("1-room")
            tap("1-room")
            // The card: its title (the rooms and the area), the total and the two buttons.
            waitFor("Call me back")
            waitFor("1-room, 38.5 m")
            waitFor("5 100 000 ₽")
            waitFor("Reserve")

            // Reserve: the form filled as a user does (the keyboard's action key ends the phone) is sent and
            // its success page shows.
            tap("Reserve")
            waitFor(app.getString(R.string.premise_reservation_title))
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Анна")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("9990001122")
            compose.onAllNodes(hasSetTextAction())[1].performImeAction()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                compose.onAllNodes(hasText("Reserve") and isEnabled() and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onAllNodes(hasText("Reserve") and hasClickAction()).onFirst().performClick()
            waitFor(app.getString(R.string.premise_reservation_success_message))
            val sent = server.requests.single { it.operationName == "FeedbackRequestSend" }.body
            assertTrue(sent, "Анна" in sent && "+79990001122" in sent && "flat-101" in sent)
        }
    }
}
