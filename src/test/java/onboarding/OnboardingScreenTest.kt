package onboarding

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config.features.ComfortLoyaltyOnboardingFlag
import app.config.features.PremiumLoyaltyOnboardingFlag
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.strana_android.KoinComposeDefaults
import data.user.UserRepository
import debug.features.ConfigsProvider
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen
import onboarding3.OnboardingStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import resources.R
import testing.awaitUntil

/** The screen MainRouterImpl opens on logout, built from onboarding2's modules: its page shows and confirming it completes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private class Navigator : RootNavigator() {
        var resets = 0
        override fun resetNavigation() { resets++ }
    }

    @Test
    fun globalNavigationOnboardingShowsItsPageAndConfirmingCompletesIt() {
        val navigator = Navigator()
        val flags = object : ConfigsProvider { override fun isEnabled(tag: String) = false }
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(
                app.di17.scopedModule,
                onboarding2.factoryModule,
                onboarding2.viewModelModule,
                module {
                    single<RootNavigator> { navigator }
                    single<UserRepository> { OnboardingViewModelTest.FakeUsers(premium = false) }
                    factory { ComfortLoyaltyOnboardingFlag(flags) }
                    factory { PremiumLoyaltyOnboardingFlag(flags) }
                },
            )
        }.koin
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OnboardingScreen(Onboarding.GLOBAL_NAVIGATION_ADDED).createContentFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val context = controller.get()
        compose.onNodeWithText(context.getString(R.string.onboarding_global_navigation_item_1_title)).assertExists()
        compose.onNodeWithText(context.getString(R.string.onboarding_complete_button_text)).performClick()
        // the completion is stored off the main thread, then the navigation resets on it
        awaitUntil { navigator.resets > 0 }

        assertTrue(koin.get<OnboardingStorage>().isConfirmed(Onboarding.GLOBAL_NAVIGATION_ADDED))
        assertEquals(1, navigator.resets)
    }
}
