package app.premise7

import android.app.Application
import android.content.Context
import app.config.features.EmergenciesOutagesBannerFlag
import app.network.RecordingChecker
import app.network3.NetworkObserver
import app.premise.service.SessionRepository
import app.premise7.di.premiumMainModule
import app.service.screens.ServiceScreenApi
import checkers.OutagesChecker
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.SelectedPremiseAddress
import com.beldevia.data.model.domain.services_common.ServiceType
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.pullrefresh.Refresher

/**
 * The premium main screen's header as premiumMainModule builds it: the selected premise's address,
 * the unread flag and the builder flag come from the session source; without a selected premise
 * the router goes back to the premise selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalreVoViewModelTest {

    private val calls = mutableListOf<String>()

    // The screen's router: records the calls, answers the flags false.
    private val router = Proxy.newProxyInstance(
        ServiceScreenApi::class.java.classLoader, arrayOf(ServiceScreenApi::class.java)
    ) { _, method, _ ->
        calls += method.name
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as ServiceScreenApi

    private fun session(selected: Boolean) = object : SessionRepository {
        override fun sessionFlow() = flowOf(true)
        override fun profileFlow() = flowOf("p1")
        override suspend fun clearSessionData() = true
        override suspend fun refreshSession(): SelectedPremiseAddress =
            if (selected) {
                SelectedPremiseAddress(customName = "Home", address = "Lenina 1, 5", street = "Lenina", houseNumber = "1", apartment = "5")
            } else {
                throw PremiseNotSelectedException()
            }
    }

    private fun start(selected: Boolean): JalreVoViewModel {
        val koin = startKoin {
            allowOverride(true)
            modules(
                premiumMainModule,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { RootNavigator() }
                    single { router }
                    single<Refresher> { SectionRefresher() }
                    factory { NetworkObserver(context = get()) }
                    single { EmergenciesOutagesBannerFlag(stubConfigs()) }
                    single<SessionRepository> { session(selected) }
                    single<RecordingChecker> {
                        object : RecordingChecker {
                            override fun observe(scope: CoroutineScope, onShowRecording: (String, ServiceType) -> Unit) {}
                            override fun clearCache() {}
                        }
                    }
                    single<OutagesChecker> {
                        object : OutagesChecker {
                            override fun startChecking(scope: CoroutineScope) {}
                            override suspend fun checkOutages() {}
                        }
                    }
                },
            )
        }.koin
        val viewModel = koin.createScope<PremiumFragment>("page").get<JalreVoViewModel>()
        ShadowLooper.idleMainLooper()
        return viewModel
    }

    // The remote flags: every flag on.
    private fun stubConfigs(): ConfigsProvider = Proxy.newProxyInstance(
        ConfigsProvider::class.java.classLoader, arrayOf(ConfigsProvider::class.java)
    ) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) true else null } as ConfigsProvider

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `builds the header from the session and goes to premise selection when none is selected`() {
        val state = start(selected = true).state.value
        assertEquals(address.Address.PremiseAddressNamed("Home", "Lenina, 1, 5"), state.address)
        assertTrue(state.hasUnreadNotifications)
        assertTrue(state.cydeRiaV2Enabled)
        assertTrue(state.isEmergencyBannerEnabled)
        assertFalse(state.isShareholder)
        assertFalse("reset" in calls)
        stopKoin()

        start(selected = false)
        assertTrue("reset" in calls)
    }

    @Test
    fun `the loader goes away once the first sync has finished`() {
        assertFalse(start(selected = true).state.value.isLoading)
    }
}
