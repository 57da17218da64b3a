package testing

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.beldevia.strana_android.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Signs in on the app's own screens of the launched MainActivity, as a user does on the example seed: the phone, the
 * code the stand-in accepts, then the seed's first premise, which opens the tab pager on the main page.
 */
fun ComposeTestRule.signInOnTheExampleSeed(app: Application) {
    // Until the first screen sets its content, the rule finds no compose hierarchy and throws.
    waitUntil(60_000) { runCatching { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false) }
    onNode(hasSetTextAction()).performTextInput("9990001122")
    onAllNodes(hasText(app.getString(R.string.enter_phone_send))).onFirst().performClick()
    waitForText("+7 999 000-11-22")
    onNode(hasSetTextAction()).performTextInput("0000")
    waitForText("Garden Street 1, flat 12")
    onAllNodes(hasText("Garden Street 1, flat 12")).onFirst().performClick()
}

private fun ComposeTestRule.waitForText(text: String) = waitUntil(60_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}
