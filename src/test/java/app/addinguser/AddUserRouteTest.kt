package app.addinguser

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import app.premise.users2.UsersSectionViewModel
import java.io.File
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil

/**
 * Adding a user as the app's screens reach it, on App's Koin graph against the stand-in server: the
 * premise users screen lists the account's users, and its add action opens the adding-user steps (the account's roles from the
 * server), and the steps' confirmation opens the account screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddUserRouteTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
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
        koin.get<RootNavigator>().setScreen(app.logging.CredentialsScreen("premise-1", "acc-1"))
        awaitUntil(step = { compose.waitForIdle() }, what = "the account's users") {
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Anna", substring = true)) }.isSuccess
        }
        // Its add action, with the premise and account the screen passes.
        koin.get<UsersSectionViewModel> { parametersOf("premise-1", "acc-1") }.requestUsersUpdate()
        awaitUntil(what = "the adding-user steps") { page.shown() == AddingUserFragment::class.java.name }
        compose.awaitText("Family member")
        compose.awaitText("Tenant")

        koin.get<AddingUserViewModel> { parametersOf("acc-1", "AddUserRouteTest") }.onConfirm()
        awaitUntil(what = "the account screen") { page.shown() == app.account.ui.AccountScreen::class.java.name }
        compose.awaitText(page.activity.getString(app.resources.R.string.client_account_title))
    }
}
