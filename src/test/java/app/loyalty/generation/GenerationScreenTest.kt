package app.loyalty.generation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import errors.ErrorScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The loyalty programme's promo-code generation screen (GenerationFragment, the screen the promo-code
 * section's entry cell opens as errors.ErrorScreen) from App's Koin graph and navigator against the
 * stand-in server: a friend's name and phone typed into its form and the button tapped, the code the
 * server makes shows on the code's screen, and back returns to the form.
 */
@RunWith(RobolectricTestRunner::class)
class GenerationScreenTest {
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
    fun aFriendsNameAndPhoneGetACodeThatOpensOnTheCodesScreen() {
        navigator.setScreen(ErrorScreen())
        awaitUntil(step = { compose.waitForIdle() }, what = "the form shown") {
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4
        }
        // The fields in the form's order: surname, name, patronymic, phone.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Анна")
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("+79991234567")
        // The phone is the last field: its Done leaves no field focused.
        compose.onAllNodes(hasSetTextAction())[3].performImeAction()
        compose.onNodeWithText("Create code").performClick()

        awaitUntil(what = "the code's screen") { page.shown() == PromoCodeViewFragment::class.java.name }
        compose.awaitText("FRIEND-1234")
        val sent = server.requests.last { it.path.startsWith("/client_api/v2/loyalty/generate_promo_code") }
        assertEquals(true, sent.body.contains("\"first_name\":\"Анна\""))

        page.back()
        awaitUntil(what = "back on the form") { page.shown() == GenerationFragment::class.java.name }
        compose.awaitText("Анна")
        assertEquals(0, compose.onAllNodesWithText("Could not create the code").fetchSemanticsNodes().size)
    }
}
