package app.profile.overview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.overview.BonusStatusUi
import ui.theme2.AppTheme
import java.time.Duration
import testing.awaitUntil

/** The overview's bonus banner: the balance opens the bonus details, the join offer joins, nothing shows when unavailable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BonusBannerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun balanceOpensDetailsAndTheOfferJoins() {
        val clicks = mutableListOf<String>()
        val state = mutableStateOf<BonusStatusUi>(BonusStatusUi.Balance(5))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also {
            it.get().setContent {
                AppTheme {
                    BonusBanner(state = state.value, onClick = { clicks += "balance" }, onJoinClick = { clicks += "join" })
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("5 points").performClick()
        state.value = BonusStatusUi.Available
        // The join banner composes its content while it is measured (BoxWithConstraints), on the next frame.
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }) {
            compose.onAllNodesWithText("Join").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Join").performClick()
        state.value = BonusStatusUi.Unavailable
        compose.onNodeWithText("Join").assertDoesNotExist()
        assertEquals(listOf("balance", "join"), clicks)
    }
}
