package welcome

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil

/**
 * Sign-up from the phone entry, on App's Koin graph against the stand-in server (the example seed, whose
 * phone 9990009999 with code 1234 answers not registered): the code opens the welcome page, whose button
 * opens the sign-up wizard; its steps are taken on screen, the address picked on its lists, up to the
 * request sent.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeToWizardTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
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
    fun aNewPhoneIsWelcomedAndSignsUpThroughTheWizard() {
        GlobalContext.get().get<RootNavigator>().setScreen(logon.LogonRequest(true))
        awaitUntil(what = "the phone entry") { page.top() is enterphone.EnterPhoneFragment }
        compose.onNode(hasSetTextAction()).performTextInput("9990009999")
        tap("Получить код")
        awaitUntil(what = "the code entry") { page.top() is app.auth.confirm.EnterCodeFragment }
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        awaitUntil(what = "the welcome page") { page.top() is WelcomeFragment }
        tap(page.activity.getString(app.resources.R.string.registration_button_text))
        awaitUntil(what = "the sign-up wizard") { page.top() is registration.RegistrationFragment }
        tap("Family member")
        tap("Next")

        // Each level is picked on its list by a tap on its name and Apply, as the user does.
        pick("City", "Тюмень")
        pick("Project", "Речной")
        pick("Street", "улица Садовая")
        pick("Building", "3", welrovo.TextIds.errorTextRes) // the building's own screen: its number, then confirm
        pick("Premise type", "Flat")
        compose.onNode(hasSetTextAction() and hasText("Premise")).performTextInput("12")
        tap("Next")
        compose.awaitText("Your contact details")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Петров")
        fields[1].performTextInput("Иван")
        fields[3].performTextInput("ivan@example.com")
        tap("Next")
        compose.awaitText("Owner's phone number")
        compose.onNode(hasSetTextAction()).performTextInput("9001234567")
        tap("Continue")

        // The request goes out with the address picked, and the wizard's end shows.
        awaitUntil(what = "the wizard's end") { page.top() is registration2.RegistrationFinishInfoFragment }
        val sent = server.requests.single { it.path == "/client_api/v2/auth/register_request/" }.body
        assertTrue(sent, sent.contains("""residential_complex_id":"project-2","building_id":"building-2","premise_number":"12","premise_type_id":"pt-1"""))
    }

    private fun tap(text: String) {
        compose.awaitText(text)
        compose.onAllNodesWithText(text).onLast().performClick()
    }

    private fun pick(field: String, value: String, apply: Int = resources.Strings.act_apply) {
        compose.waitForIdle()
        if (compose.onAllNodesWithText(field).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText(field))
        }
        tap(field)
        tap(value)
        tap(page.activity.getString(apply))
        compose.awaitText(value)
    }
}
