package app.addinguser

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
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
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil
import testing.awaitValue
import testing.tap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput

/**
 * Adding a user as the app's screens reach it, on App's Koin graph against the stand-in server: the
 * premise users screen lists the account's users, and its add action (shown to the account's owner) opens the
 * adding-user steps (the account's roles from the server): the role, the name and the phone typed in, the new user
 * is sent to the server and the account screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class AddUserRouteTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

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
    fun theUsersAddActionOpensTheStepsAndTheirConfirmationTheAccount() {
        // The premise users screen, as the profile's premise opens it, lists the account's users (below the
        // requests to join, so the list is scrolled to them).
        // The signed-in user, as the premise choice after the sign-in fetches it (the owner check asks for its id).
        kotlinx.coroutines.runBlocking { koin.get<data.user.UserRepository>().refreshUser() }
        koin.get<RootNavigator>().setScreen(app.logging.CredentialsScreen("premise-1", "acc-1"))
        awaitUntil(step = { compose.waitForIdle() }, what = "the account's users") {
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Anna", substring = true)) }.isSuccess
        }
        // Its add action, shown to the account's owner (seed allowed_persons/user/u-0001: owner), is the tap target
        // beside the toolbar's title after the back arrow.
        val title = compose.onNodeWithText(page.activity.getString(com.beldevia.strana_android.R.string.premise_users_title)).fetchSemanticsNode().boundsInRoot
        val add = awaitValue(step = { compose.waitForIdle() }, what = "the add action") {
            compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top }
                .takeIf { it.size == 2 }?.maxBy { it.boundsInRoot.left }
        }
        compose.tap(add)
        awaitUntil(what = "the adding-user steps") { page.shown() == AddingUserFragment::class.java.name }
        compose.awaitText("Family member")
        compose.awaitText("Tenant")

        // The role, the name and the phone, each step's button going on; the last one sends the new user.
        compose.onNodeWithText("Family member").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.awaitText("Surname")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Петрова")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Ирина")
        compose.onNodeWithText("Next").performClick()
        awaitUntil(step = { compose.waitForIdle() }, what = "the phone step") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size in 1..2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("9990007788")
        compose.onNodeWithText("Next").performClick()
        awaitUntil(what = "the new user sent") {
            server.requests.any { it.method == "POST" && it.path == "/client_api/accounts/acc-1/allowed_account_user/" && it.body.contains("Ирина") }
        }
        // The screen goes on as it composes the sent state.
        awaitUntil(step = { compose.waitForIdle() }, what = "the account screen") { page.shown() == app.account.ui.AccountScreen::class.java.name }
        compose.awaitText(page.activity.getString(app.resources.R.string.client_account_title))
    }
}
