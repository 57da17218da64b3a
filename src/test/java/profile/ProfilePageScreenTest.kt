package profile

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.account.repository.AccountRepository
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
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The profile tab's page as the tab pager shows it (`ScopeRouter`'s `scope_profile`), on App's Koin
 * graph against the stand-in server: it shows the user's premises from the server, and a premise opens its users.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePageScreenTest {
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
    fun theProfilePageListsThePremises() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        koin.get<RootNavigator>().setScreen(app.navigation3.ScopeRouter().screenFor("scope_profile", false, false))
        awaitUntil(what = "the profile page") { shown() == ProfilePageFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the premises") {
            compose.onAllNodesWithText("flat 12", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // A premise opens its users (the account's users, where a user is added).
        compose.onNodeWithText("flat 12", substring = true).performClick()
        awaitUntil(what = "the premise's users") { shown() == app.premise.users2.PremiseUsersFragment::class.java.name }
    }
}
