package app.launchscreen

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation6.ScreenFactory
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import auth.AuthStateRepository
import java.io.File
import logout.LogoutViewModel
import navigation4.RootNavigator
import onboarding3.OnboardingStorage
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The welcome (launch) screen with its banners on App's Koin graph: logging out through the logout
 * screen's view model (the profile tab's ScreenController) replaces the screens with the launch
 * screen, whose app banner opens the sign-in by phone; shown while its onboarding is unconfirmed,
 * it opens that onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAfterLogoutTest {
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

    @Test
    fun logoutShowsTheLaunchScreenWhoseAppBannerOpensSignIn() {
        koin.get<OnboardingStorage>().confirm(Onboarding.LAUNCHED_SCREEN_ADDED)
        koin.get<AuthStateRepository>().saveToken("session-1")

        val job = koin.get<LogoutViewModel>().logout()
        awaitUntil { job.isCompleted && shown() == LaunchScreenFragment::class.java.name }

        val banner = page.get().getString(app.resources.R.string.app_banner_title)
        awaitUntil { compose.onAllNodesWithText(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(banner).performClick()
        awaitUntil(what = "the sign-in screen") { shown() == "enterphone.EnterPhoneFragment" }
    }

    @Test
    fun anUnconfirmedLaunchOnboardingOpensFromTheLaunchScreen() {
        koin.get<RootNavigator>().replaceScreen(koin.get<ScreenFactory>().createFallbackScreen())
        // The launch screen reads the stored state and recomposes: the compose clock's frames run too.
        awaitUntil(step = { compose.waitForIdle() }, what = "the launch onboarding") {
            shown() == onboarding.OnboardingFragment::class.java.name
        }
    }
}
