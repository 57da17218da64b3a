package app.mainpage

import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.ManifestProviders
import java.time.Duration
import org.junit.After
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
 * The main page keeps its Koin scope while it waits in the back stack: a trip to the bonus page and back, twice,
 * leaves its sections reachable by scrolling, down to the meters section and its last meter.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPageBackTest {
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

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()

    // Swipes the page up, then down, until [text] shows: swipes, unlike a scroll to a node, stay cheap when a page stops short.
    private fun scrollTo(text: String) {
        var swipes = 0
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val lists = compose.onAllNodes(hasScrollToNodeAction())
            val shown = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            if (!shown && lists.fetchSemanticsNodes().isNotEmpty()) lists.onFirst().performTouchInput { if (swipes++ % 30 < 15) swipeUp() else swipeDown() }
            shown
        }
    }

    @Test
    fun theMainPageScrollsToItsMetersAfterTwoTripsToTheBonusPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            compose.signInOnTheExampleSeed(app)
            repeat(2) {
                scrollTo("Silver")
                tap("Silver")
                waitFor("Your points")
                scenario.onActivity { @Suppress("DEPRECATION") it.onBackPressed() }
                scrollTo("Meters")
                scrollTo("Electricity")
            }
        }
    }
}
