package promocode.history

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import promocode.view.PromoCodeViewFragment
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitText
import testing.awaitUntil
import ui.screens.FragmentEntry

/**
 * The promo-code history screen (ui.screens.FragmentEntry, which the loyalty screen's router opens),
 * with App's Koin graph and navigator against the stand-in server: it lists the user's codes with their
 * friends' names, the code link of the one not yet applied opens the code's screen with that code, and
 * back returns to the history.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesHistoryScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val navigator: RootNavigator get() = GlobalContext.get().get()
    private lateinit var page: ScreenActivity

    @Before
    fun openActivity() {
        page = ScreenActivity(navigator)
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun historyListsTheCodesAndTheUnappliedOneOpens() {
        navigator.setScreen(FragmentEntry.instance)
        compose.awaitText("Петрова Анна")
        compose.onNodeWithText("Котова Ирина Сергеевна").assertExists()
        compose.onNodeWithText("+7 000 000-00-03").assertExists()

        compose.onNodeWithText("Show code").performClick()
        awaitUntil(what = "the code's screen") { page.shown() == PromoCodeViewFragment::class.java.name }
        compose.awaitText("FRIEND-0877")

        page.back()
        awaitUntil(what = "back on the history") { page.shown() == PromoCodesHistoryFragment::class.java.name }
        compose.awaitText("Петрова Анна")
    }
}
