package app.balance.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import bills.BalanceResIds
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
import ui.theme2.AppTheme

/** The balance tab's placeholder page: applyBlur picks the blurred title and description, else the plain ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BalancePlaceholderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(applyBlur: Boolean): ComponentActivity {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller!!.get()
        activity.setContent { AppTheme { BalancePlaceholder(applyBlur) } }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun blurredPlaceholderShowsBlurredTexts() {
        val activity = show(applyBlur = true)
        compose.onNodeWithText(activity.getString(BalanceResIds.blurredTitle)).assertIsDisplayed()
        compose.onNodeWithText(activity.getString(BalanceResIds.blurredDescription)).assertIsDisplayed()
        assertEquals(0, compose.onAllNodesWithText(activity.getString(BalanceResIds.title)).fetchSemanticsNodes().size)
    }

    @Test
    fun plainPlaceholderShowsPlainTexts() {
        val activity = show(applyBlur = false)
        compose.onNodeWithText(activity.getString(BalanceResIds.title)).assertIsDisplayed()
        compose.onNodeWithText(activity.getString(BalanceResIds.description)).assertIsDisplayed()
    }
}
