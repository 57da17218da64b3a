package app.topup

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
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

/** The name-change field: typed text reaches the caller, an edit past maxLength is dropped, a phone is stored unmasked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModifiedInputFieldTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showField(maxLength: Int?, visualState: InputVisualState, edits: MutableList<String>) {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme {
                var text by remember { mutableStateOf("") }
                ModifiedInputField(
                    value = text,
                    hint = "Name",
                    labelText = "Label",
                    maxLength = maxLength,
                    visualState = visualState,
                    onInputChange = { edits += it; text = it },
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editsReachCallerWithinMaxLength() {
        val edits = mutableListOf<String>()
        showField(maxLength = 4, visualState = InputVisualState.NONE, edits = edits)
        compose.onNodeWithText("Label").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("Home")
        compose.onNode(hasSetTextAction()).performTextInput("X")

        assertEquals(listOf("Home"), edits)
    }

    @Test
    fun phoneIsStoredWithoutMaskSpaces() {
        val edits = mutableListOf<String>()
        showField(maxLength = null, visualState = InputVisualState.PHONE, edits = edits)

        compose.onNode(hasSetTextAction()).performTextInput("9991234567")

        assertEquals("+79991234567", edits.last())
    }
}
