package profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import testing.awaitText
import app.account.repository.AccountRepository
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitUntil

/**
 * The profile tab's page as the tab pager shows it (`ScopeRouter`'s `scope_profile`), on App's Koin
 * graph against the stand-in server: it shows the user's premises and the bonus balance from the server; a
 * premise opens its users, the balance the loyalty programme with that balance (whose promo-code cell opens the
 * form for a friend's code and its banner the history of the server's codes), the logout row the logout
 * screen (its cancel stays signed in); each of these, my data and the settings go back to the page. My
 * properties' Add opens the wizard's steps, where the address step's city is picked.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePageScreenTest {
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
    fun theProfilePageListsThePremises() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        koin.get<auth.AuthStateRepository>().saveToken("session-1")
        koin.get<RootNavigator>().setScreen(app.navigation3.ScopeRouter().screenFor("scope_profile", false, false))
        awaitUntil(what = "the profile page") { page.shown() == ProfilePageFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the premises") {
            compose.onAllNodesWithText("flat 12", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // A premise opens its users (the account's users, where a user is added).
        compose.onNodeWithText("flat 12", substring = true).performClick()
        awaitUntil(what = "the premise's users") { page.shown() == app.premise.users2.PremiseUsersFragment::class.java.name }
        compose.awaitText("Sample Petr")
        backToTheProfile()

        // The overview's bonus balance (seed loyalty/user_profile: 1250) opens the loyalty programme with it.
        compose.awaitText("1 250 points")
        compose.onNodeWithText("1 250 points").performClick()
        awaitUntil(what = "the loyalty programme") { page.shown() == loyalty.bonus.NorviRioFragment::class.java.name }
        compose.awaitText("1 250")
        // There the promo-code cell opens the form for a friend's code, and the banner the history of the server's codes.
        compose.onNodeWithText(page.activity.getString(loyalty.promocode.R.string.promo_code_entry_description)).performClick()
        awaitUntil(what = "the promo-code form") { page.shown() == app.loyalty.generation.GenerationFragment::class.java.name }
        compose.awaitText("Телефон *")
        backToTheLoyalty()
        compose.onNodeWithText(page.activity.getString(loyalty.promocode.R.string.promo_code_entry_banner_button)).performClick()
        awaitUntil(what = "the promo-code history") { page.shown() == promocode.history.PromoCodesHistoryFragment::class.java.name }
        compose.awaitText("Петрова Анна")
        compose.awaitText("Не применён")
        backToTheLoyalty()
        backToTheProfile()

        // My data and the settings open over the page, and back returns to it.
        compose.onNodeWithText("Мои данные").performClick()
        awaitUntil(what = "my data") { page.shown() == app.settings.userdata.SettingsUserDataFragment::class.java.name }
        compose.awaitText("+7 000 000-00-01")
        backToTheProfile()
        compose.onNodeWithText("Настройки").performClick()
        awaitUntil(what = "the settings") { page.shown() == settings.main.SettingsMainFragment::class.java.name }
        backToTheProfile()

        // The logout row asks first; its cancel returns to the page, still signed in.
        val logoutRow = hasText(page.activity.getString(resources.R.string.logout))
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(logoutRow)
        compose.onNode(logoutRow).performClick()
        awaitUntil(what = "the logout screen") { page.shown() == logout.LogoutScreen::class.java.name }
        compose.onNodeWithText(page.activity.getString(app.profile.R.string.logout_cancel)).performClick()
        awaitUntil(step = { compose.waitForIdle() }, what = "back on the profile page") {
            page.shown() == ProfilePageFragment::class.java.name && compose.onAllNodes(logoutRow).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("session-1", koin.get<auth.AuthStateRepository>().token())

        // My properties' Add opens the wizard's steps for another premise; its address step's city is
        // picked on its list.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Add"))
        compose.onNodeWithText("Add").performClick()
        awaitUntil(what = "the wizard") { page.shown() == registration.RegistrationFragment::class.java.name }
        listOf("Family member", "Next", "City").forEach {
            compose.awaitText(it)
            compose.onAllNodesWithText(it).onLast().performClick()
        }
        awaitUntil(what = "the city list") { page.shown() == selection2.SelectionFragment::class.java.name }
        listOf("Тюмень", page.activity.getString(resources.Strings.act_apply)).forEach {
            compose.awaitText(it)
            compose.onNodeWithText(it).performClick()
        }
        awaitUntil(what = "the city picked") { page.shown() == registration.RegistrationFragment::class.java.name }
        compose.awaitText("Тюмень")
    }

    private fun backToTheLoyalty() {
        page.back()
        awaitUntil(what = "back on the loyalty programme") { page.shown() == loyalty.bonus.NorviRioFragment::class.java.name }
        compose.awaitText("1 250")
    }

    private fun backToTheProfile() {
        page.back()
        awaitUntil(step = { compose.waitForIdle() }, what = "back on the profile page") {
            page.shown() == ProfilePageFragment::class.java.name &&
                compose.onAllNodesWithText("Мои данные").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
