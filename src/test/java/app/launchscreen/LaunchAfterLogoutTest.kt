package app.launchscreen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation6.ScreenFactory
import com.beldevia.data.model.domain.onboardings.Onboarding
import auth.AuthStateRepository
import docs.ui.screens.ScreenController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import navigation4.RootNavigator
import onboarding3.OnboardingStorage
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
import testing.awaitUntil

/**
 * The welcome (launch) screen with its banners on App's Koin graph: the logout screen as the profile's
 * logout row opens it, its confirm signs out (the token is gone) and replaces the screens with the launch
 * screen, whose app banner opens the sign-in by phone; shown while its onboarding is unconfirmed,
 * it opens that onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAfterLogoutTest {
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
    fun logoutShowsTheLaunchScreenWhoseAppBannerOpensSignIn() {
        koin.get<OnboardingStorage>().confirm(Onboarding.LAUNCHED_SCREEN_ADDED)
        koin.get<AuthStateRepository>().saveToken("session-1")

        // The profile's logout row opens the logout screen (ScreenController.refresh); its confirm signs out.
        koin.get<ScreenController>().refresh()
        awaitUntil(what = "the logout screen") { page.shown() == logout.LogoutScreen::class.java.name }
        val confirm = page.activity.getString(app.profile.R.string.logout_confirm)
        awaitUntil { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(confirm).performClick()
        awaitUntil(what = "the launch screen") { page.shown() == LaunchScreenFragment::class.java.name }
        assertNull(koin.get<AuthStateRepository>().token())

        val banner = page.activity.getString(app.resources.R.string.app_banner_title)
        awaitUntil { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Welcome").assertExists()
        compose.onNodeWithText(banner).performClick()
        awaitUntil(what = "the sign-in screen") { page.shown() == "enterphone.EnterPhoneFragment" }
    }

    @Test
    fun anUnconfirmedLaunchOnboardingOpensFromTheLaunchScreen() {
        koin.get<RootNavigator>().replaceScreen(koin.get<ScreenFactory>().createFallbackScreen())
        // The launch screen reads the stored state and recomposes: the compose clock's frames run too.
        awaitUntil(step = { compose.waitForIdle() }, what = "the launch onboarding") {
            page.shown() == onboarding.OnboardingFragment::class.java.name
        }
    }

    @Test
    fun theSiteBannerOpensTheSiteInTheWebPage() {
        koin.get<OnboardingStorage>().confirm(Onboarding.LAUNCHED_SCREEN_ADDED)
        koin.get<RootNavigator>().replaceScreen(koin.get<ScreenFactory>().createFallbackScreen())
        val site = page.activity.getString(app.launchscreen.R.string.site_banner_button)
        awaitUntil(step = { compose.waitForIdle() }, what = "the site banner") {
            compose.onAllNodesWithText(site).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(site).performClick()
        awaitUntil(what = "the site's web page") { page.shown() == webviewscreen.WebViewFragment::class.java.name }
        assertEquals(
            "https://developer.example/projects/?utm_source=app_developer&utm_medium=app&utm_campaign=app_welcome_2024",
            page.activity.supportFragmentManager.fragments.last().requireArguments().getString("url")
        )
    }
}
