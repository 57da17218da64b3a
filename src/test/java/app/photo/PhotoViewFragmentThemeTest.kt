package app.photo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import app.ids.LayoutIds
import app.navigation6.ImageScreen
import com.beldevia.strana_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A ui.base.BaseFragment screen (the photo viewer that ImageScreen opens) creates its view in the app theme:
 * BaseFragment colours the window from the theme attribute LayoutIds.layoutMain (0x7f040117, written as a number).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoViewFragmentThemeTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @Test
    fun screenColoursTheWindowFromTheThemeAttributeTheCodeNamesByNumber() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ImageScreen("file:///nonexistent/photo.jpg").createContentFragment()
        activity.supportFragmentManager.commitNow { replace(CONTAINER, fragment) }
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(fragment.view?.findViewById(R.id.toolbar))
        assertEquals(R.attr.layoutMain, LayoutIds.layoutMain)
        val value = TypedValue()
        activity.theme.resolveAttribute(LayoutIds.layoutMain, value, true)
        assertEquals(R.color.theme_window_background, value.resourceId)
        assertEquals(activity.getColor(R.color.theme_window_background), (activity.window.decorView.background as ColorDrawable).color)
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}
