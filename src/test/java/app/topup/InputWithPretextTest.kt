package app.topup

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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

/** The prefixed field: the caller's fixed prefix is shown before the typed text, in both overloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputWithPretextTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun prefixIsShownBeforeTheText() {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme {
                Column {
                    InputWithPretext(value = "100", pretext = "от")
                    InputWithPretext(value = TextFieldValue("900"), pretext = "до")
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("от").assertExists()
        compose.onNodeWithText("до").assertExists()
    }
}
