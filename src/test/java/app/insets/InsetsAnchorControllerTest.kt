package app.insets

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsetsAnchorControllerTest {

    @Test
    fun `a panel set up before it is shown is padded only by the keyboard part the pan left uncovered`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bottom panel, laid out low on the screen, given its controller before it is attached.
        val panel = FrameLayout(activity).apply { layout(0, 1000, 1080, 1920) }
        InsetsAnchorController(
            panel,
            AppInsetsConfig(setOf(InsetsType.IME), setOf(InsetsEdge.BOTTOM), emptyMap(), setOf(InsetsType.IME), false),
        )
        // The keyboard pans the window up by 300 px, then the panel is shown and gets the 800 px keyboard.
        activity.window.decorView.offsetTopAndBottom(-300)
        activity.requireViewById<ViewGroup>(android.R.id.content).addView(panel)
        ViewCompat.dispatchApplyWindowInsets(
            panel,
            WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 800)).build(),
        )

        assertEquals(500, panel.paddingBottom)
    }
}
