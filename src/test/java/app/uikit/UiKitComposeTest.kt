package app.uikit

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.material.Text
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.button.ButtonSize
import app.button.textButtonWithBadge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.theme2.AppTheme
import ui.theme2.DarkColors
import ui.theme2.LightColors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitComposeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = mutableListOf<ActivityController<*>>()

    // An activity left running (a spinner's endless animation) keeps Compose from ever getting
    // idle in the next test.
    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
            .setContent { AppTheme { content() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textButtonClicksOnlyWhenEnabledAndNotLoading() {
        var clicks = 0
        show { textButtonWithBadge(text = "Pay", size = ButtonSize.LARGE, badge = 3, onClick = { clicks++ }) }
        compose.onNodeWithText("Pay").performClick()
        compose.onNodeWithText("3").assertExists()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonIsNotEnabled() {
        show { textButtonWithBadge(text = "Pay", enabled = false, onClick = {}) }
        compose.onNodeWithText("Pay", useUnmergedTree = true).assertExists()
        compose.onNode(androidx.compose.ui.test.hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun loadingButtonShowsSpinnerInsteadOfTextAndIgnoresClicks() {
        var clicks = 0
        show { textButtonWithBadge(text = "Pay", isLoading = true, onClick = { clicks++ }) }
        compose.onNodeWithText("Pay").assertDoesNotExist()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true).assertExists()
        compose.onNode(androidx.compose.ui.test.hasClickAction()).performClick()
        assertEquals(0, clicks)
    }

    class PremiumActivity : FragmentActivity(), ContactLinks {
        override val stateFlow: StateFlow<PremiumStatus?> = MutableStateFlow(object : PremiumStatus {
            override fun isActive() = true
            override fun isVerified() = true
        })
    }

    class ScreenFragment : BaseComposeFragment() {
        var background: Color? = null

        @Composable
        override fun BindUi() {
            background = AppTheme.colors.background
            Text("Screen body", style = AppTheme.typography.body)
        }
    }

    private fun renderScreen(activityClass: Class<out FragmentActivity>): ScreenFragment {
        val activity = Robolectric.buildActivity(activityClass).setup().also { started += it }.get()
        val fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun composeScreenBaseClassRendersInTheLightTheme() {
        val fragment = renderScreen(FragmentActivity::class.java)
        compose.onNodeWithText("Screen body").assertExists()
        assertEquals(LightColors.getColors().background, fragment.background)
    }

    @Test
    fun premiumContextSwitchesTheScreenToTheDarkPalette() {
        val fragment = renderScreen(PremiumActivity::class.java)
        compose.onNodeWithText("Screen body").assertExists()
        assertEquals(DarkColors.getDarkColors().background, fragment.background)
    }
}
