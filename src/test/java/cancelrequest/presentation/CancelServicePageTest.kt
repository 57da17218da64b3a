package cancelrequest.presentation

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commitNow
import app.bundle.FragmentScreen
import app.nav.Event
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The cancel page of `cancelrequest/presentation` (`app.screen.fragment.FragmentScreen`) on App's Koin
 * graph: its button opens the payments and the link in its text the requests' history, through the
 * page's router (`app/navigation2/PaymentsRouter.kt`).
 */
@RunWith(RobolectricTestRunner::class)
class CancelServicePageTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    companion object {
        private const val CONTAINER = 0x7f0a1001
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val opened = mutableListOf<Screen>()
    private var controller: ActivityController<HostActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun recordNavigation() = loadKoinModules(module {
        single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { opened += screen } } }
    })

    @After
    fun tearDown() {
        try {
            controller?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    // The pager page a screen opens (app.navigation3.ParamsScreen -> PagerFragment's screen link).
    private fun pagerEvent(screen: Screen) =
        (screen as FragmentScreen).createFragment(FragmentFactory()).requireArguments().getSerializable("extra_screen_link")

    @Test
    fun thePagesButtonOpensThePaymentsAndItsLinkTheRequestsHistory() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val fragment = app.screen.fragment.FragmentScreen().createContentFragment()
        assertTrue(fragment is CancelServiceRequestFragment)
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller!!.get().supportFragmentManager.commitNow { replace(CONTAINER, fragment) }

        compose.onNodeWithText(text(StringIds.titleRes)).assertExists()
        compose.onNodeWithText(text(StringIds.subtitleRes)).performClick()
        awaitUntil { opened.size == 1 }
        assertEquals(Event.PAYMENTS_CURRENT, pagerEvent(opened[0]))

        compose.onNodeWithText(text(StringIds.actionRes, text(StringIds.hintRes))).performClick()
        awaitUntil { opened.size == 2 }
        assertEquals(Event.REQUESTS_HISTORY, pagerEvent(opened[1]))
    }
}
