package app.launchscreen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routing.LaunchRouter
import testing.awaitUntil

/**
 * The launch screen's view model as the launch modules build it: the stored confirmation of the
 * launch onboarding decides whether the onboarding is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchScreenViewModelTest {
    private val routed = mutableListOf<String>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(app.di17.viewModelModule, app.di17.scopedModule, module {
                single { RootNavigator() }
                // The onboarding pages depend on the user's tier: a comfort user here.
                single<data.user.UserRepository> {
                    java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(data.user.UserRepository::class.java)) { _, m, _ ->
                        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
                    } as data.user.UserRepository
                }
                single<LaunchRouter> {
                    object : LaunchRouter {
                        override fun openNext() { routed += "next" }
                        override fun openWebsite(url: String) { routed += "site" }
                        override fun finishOnboarding(onboarding: Onboarding) { routed += onboarding.name }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(): LaunchScreenViewModel =
        getKoin().createScope("launch", named<LaunchScreenFragment>()).get()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(condition = condition)

    @Test
    fun unconfirmedLaunchOnboardingIsOpenedOnCompletion() {
        val viewModel = viewModel()
        waitFor { !viewModel.uiState.value.onboardingState.isConfirmed }
        assertFalse(viewModel.uiState.value.onboardingState.isConfirmed)

        viewModel.completeLaunch()
        waitFor { routed.isNotEmpty() }
        assertEquals(listOf(Onboarding.LAUNCHED_SCREEN_ADDED.name), routed)
        assertTrue(viewModel.uiState.value.onboardingState.isConfirmed)
    }
}
