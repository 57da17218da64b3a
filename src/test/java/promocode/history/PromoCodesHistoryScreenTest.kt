package promocode.history

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.bundle.FragmentScreen
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen as ErrorResult
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import ui.screens.FragmentEntry

/**
 * The promo-code history screen (ui.screens.FragmentEntry, which the loyalty screen's router opens),
 * with App's Koin graph against the stand-in server: it lists the user's codes with their friends'
 * names, and the code link of the one not yet applied opens the code's screen.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesHistoryScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    private val opened = mutableListOf<ErrorResult>()

    init {
        KoinComposeDefaults.reset()
    }

    @After
    fun tearDown() {
        activityController.destroy()
        stopKoin()
        KoinComposeDefaults.reset()
    }

    @Test
    fun historyListsTheCodesAndTheUnappliedOneOpens() {
        loadKoinModules(module {
            single<RootNavigator> {
                // The code's screen is opened through removeScreen (app/navigation2/PromoRouter.kt).
                object : RootNavigator() { override fun removeScreen(screen: ErrorResult) { opened += screen } }
            }
        })
        val activity = activityController.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FragmentEntry.instance.createContentFragment()).commitNow()

        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idle() }) {
            compose.onAllNodesWithText("Петрова Анна").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Котова Ирина Сергеевна").assertExists()
        compose.onNodeWithText("+7 000 000-00-03").assertExists()

        compose.onNodeWithText("Code button text").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (opened.single() as FragmentScreen).createContentFragment()
        assertEquals("FRIEND-0877", shown.requireArguments().getString("extra_promo_code"))
    }
}
