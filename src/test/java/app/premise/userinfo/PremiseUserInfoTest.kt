package app.premise.userinfo

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import app.bundle.FragmentScreen
import app.logging.CredentialsScreen
import app.premise.users2.PremiseUsersFragment
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import navigation5.SelectionBuildingDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import users.UsersSectionViewModel

/**
 * The premise's users (the list a user-addition notification opens) and a user's page, on App's
 * Koin graph against the stand-in server with the example seed: a tap on a user opens their page,
 * which shows the profile with the role and takes the user off the account.
 */
@RunWith(RobolectricTestRunner::class)
class PremiseUserInfoTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val CONTAINER = 0x7f0a1001
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private const val USERS = "/client_api/v2/accounts/acc-1/allowed_persons/list_users/"
    }

    private val opened = mutableListOf<Screen>()
    private val presented = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    private fun recordNavigation() = loadKoinModules(module {
        single<RootNavigator> {
            object : RootNavigator() {
                override fun setScreen(screen: Screen) { opened += screen }
                override fun presentScreen(screen: Screen) { presented += screen }
                override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
            }
        }
    })

    private fun requests(method: String, path: String) = server.requests.count { it.method == method && it.path == path }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    // The page's activity: ended after each test, so its composition doesn't keep later compose tests busy.
    private var controller: org.robolectric.android.controller.ActivityController<*>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun aUserFromTheListOpensTheirPageWhichRemovesThemFromTheAccount() {
        recordNavigation()
        assertTrue((CredentialsScreen(PREMISE) as FragmentScreen).createContentFragment() is PremiseUsersFragment)
        // The list as the screen opened with the premise only builds it: the premise's account is looked up.
        val list = GlobalContext.get().get<UsersSectionViewModel> { parametersOf(null, PREMISE) }
        awaitUntil { list.uiState.value.data.isNotEmpty() }
        val boris = list.uiState.value.data.flatMap { it.users }.single { it.name == "Example Boris" }

        list.updateUser(boris)
        awaitUntil { opened.isNotEmpty() }
        assertTrue(opened.single() is SelectionBuildingDestination)
        // The user's page as the list opens it.
        KoinComposeDefaults.reset()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        activity.supportFragmentManager.commitNow {
            replace(CONTAINER, (opened.single() as FragmentScreen).createContentFragment())
        }
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { shown("Boris Example") && shown("Family member") }

        val listLoads = requests("GET", USERS)
        tap(text(R.string.premise_user_info_delete_user))
        awaitUntil { shown(text(R.string.premise_user_info_delete_button)) }
        tap(text(R.string.premise_user_info_delete_button))
        // Removed: back at the account's users, and the list loads again.
        awaitUntil { presented.isNotEmpty() && requests("GET", USERS) > listLoads }
        assertEquals(1, requests("DELETE", "/client_api/v2/accounts/acc-1/allowed_account_user/user/u-0002/"))
        assertTrue((presented.single() as FragmentScreen).createContentFragment() is PremiseUsersFragment)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aProfileTheServerLacksEndsTheLoadingWithAnErrorAndAFailedRemovalStaysOnThePage() {
        recordNavigation()
        val missing = GlobalContext.get().get<PremiseUserInfoViewModel> { parametersOf("u-none", PREMISE, "acc-1", "t") }
        awaitUntil { !missing.state.value.loading }
        assertNull(missing.state.value.state)
        assertEquals(1, errors.size)

        // The owner's own entry has no removal on the server: the error is posted, nothing opens.
        val owner = GlobalContext.get().get<PremiseUserInfoViewModel> { parametersOf("u-0001", PREMISE, "acc-1", "t2") }
        awaitUntil { owner.state.value.state != null }
        assertFalse(owner.state.value.state!!.canDisabled)
        owner.refreshUsers()
        awaitUntil { errors.size == 2 }
        assertTrue(presented.isEmpty() && opened.isEmpty())
    }
}
