package navigation4

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bundle.FragmentScreen
import app.characteristics.CharacteristicsViewModel
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.github.terrakok.cicerone.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen's back action (the view models call RootNavigator.goBack) pops the screen opened over it
 * with presentScreen, through Cicerone and the app's DialogNavigator, and on the root screen closes
 * the activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenBackNavigationTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    class NamedFragment : Fragment()

    private class NamedScreen(private val name: String) : FragmentScreen() {
        override val screenKey: String get() = name
        override fun createContentFragment(): Fragment = NamedFragment()
    }

    private object NoDialogs : DialogHost {
        override fun bind(uiText: UiText) = Unit
        override fun setToolbar(dialog: AlertDialog) = Unit
        override fun showFragment(fragment: DialogFragment, str: String) = Unit
        override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
    }

    @Test
    fun backPopsPresentedScreenThenClosesActivityOnRoot() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigator = RootNavigator()
        navigator.attachNavigator(DialogNavigator(activity, NoDialogs, CONTAINER))
        val fragments = activity.supportFragmentManager

        navigator.replaceScreen(NamedScreen("list"))
        navigator.presentScreen(NamedScreen("details"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("details", fragments.findFragmentById(CONTAINER)?.tag)

        CharacteristicsViewModel(navigator).popScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("list", fragments.findFragmentById(CONTAINER)?.tag)

        CharacteristicsViewModel(navigator).popScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}
