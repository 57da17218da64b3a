package app.addinguser

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.premise.users2.UsersSectionViewModel
import app.resources2.DialogHost
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testing.awaitRecomposersEnded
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

    private lateinit var page: ActivityController<FragmentActivity>
    private var recomposersBefore = emptySet<Any>()
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        koin.get<RootNavigator>().attachNavigator(DialogNavigator(page.get(), object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        try {
            // Commands posted after the test (an error, a late screen) wait for a next navigator.
            GlobalContext.get().get<RootNavigator>().releaseNavigation()
            page.pause().stop().destroy()
            awaitRecomposersEnded(recomposersBefore)
        } finally {
            stopKoin()
        }
    }

    private fun shown(): String? = page.get().supportFragmentManager.fragments.lastOrNull()?.javaClass?.name

    private fun awaitText(text: String) =
        awaitUntil(step = { compose.waitForIdle() }, what = text) {
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun theUsersAddActionOpensTheStepsAndTheirConfirmationTheAccount() {
        // The premise users screen, as the profile's premise opens it, lists the account's users.
        koin.get<RootNavigator>().setScreen(app.logging.CredentialsScreen("premise-1", "acc-1"))
        awaitUntil(step = { compose.waitForIdle() }, what = "the account's users") {
            compose.onAllNodesWithText("Anna", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Its add action, with the premise and account the screen passes.
        koin.get<UsersSectionViewModel> { parametersOf("premise-1", "acc-1") }.requestUsersUpdate()
        awaitUntil(what = "the adding-user steps") { shown() == AddingUserFragment::class.java.name }
        awaitText("Family member")
        awaitText("Tenant")

        koin.get<AddingUserViewModel> { parametersOf("acc-1", "AddUserRouteTest") }.onConfirm()
        awaitUntil(what = "the account screen") { shown() == app.account.ui.AccountScreen::class.java.name }
        awaitText(page.get().getString(app.resources.R.string.client_account_title))
    }
}
