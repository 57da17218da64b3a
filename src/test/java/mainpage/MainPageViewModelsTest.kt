package mainpage

import android.app.Application
import android.content.Context
import app.mainpage.di.mainPageModule
import app.mainpage.premise.OwnerPhoneState
import app.mainpage.premise.PremiseSectionViewModel
import app.mainpage2.NortaViaSource
import app.mainpage2.PremiseSectionSource
import app.network.RecordingChecker
import checkers.OutagesChecker
import com.beldevia.data.model.domain.PagerNortaVia
import com.beldevia.data.model.domain.SelectedPremiseAddress
import com.beldevia.data.model.domain.main_page.MiriTro
import com.beldevia.data.model.domain.main_page.PremiseSectionData
import com.beldevia.data.model.domain.main_page.ShortNotification
import com.beldevia.data.model.domain.main_page.ShortNotificationType
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.services_common.ServiceType
import feature.payments.PaymentsScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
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
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.awaitUntil

/**
 * The main page as mainPageModule builds it for a MainPageFragment scope: the header loads the
 * selected premise's title, address and company type; the premise section loads the premise's
 * summary; a pull-to-refresh reloads the section through the page's shared refresher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPageViewModelsTest {

    // Counted on the IO dispatcher and read on the test's thread.
    private val sectionLoadCount = java.util.concurrent.atomic.AtomicInteger()
    private val sectionLoads get() = sectionLoadCount.get()

    private val header = object : NortaViaSource {
        override fun observeNotifications(): Flow<Boolean> = flowOf(true)
        override fun observeSelectedPremise(): Flow<String> = flowOf("p1")
        override suspend fun getSelectedPremiseAddress() =
            SelectedPremiseAddress(customName = "", address = "Lenina 1, 5", street = "Lenina", houseNumber = "1", apartment = "5")
        override suspend fun getNortaVia() = PagerNortaVia("p1", CompanyType.SERVICE_COMPANY)
    }

    private val premiseSection = object : PremiseSectionSource {
        override suspend fun loadPremiseSection(): PremiseSectionData {
            sectionLoadCount.incrementAndGet()
            return PremiseSectionData(
                type = MiriTro.FLAT, companyName = "Comfort", residentialComplexName = "River park",
                premiseName = "Flat 5", premiseButtonName = "Open", accident = null, hasCameras = false,
                url = "https://example.test/p1.png",
                shortNotifications = listOf(ShortNotification("n1", "Keys ready", ShortNotificationType.SUCCESS)),
            )
        }
    }

    private class Flags(override val isComfortMainRedesignEnabled: Boolean) : MainPageFeaturesController {
        override val isWebBonusEnabled = false
        override val isNotProdBuild = false
        override val isCareBannerEnabled = false
        override val isBonusStubEnabled = false
        override val isNotProdBuildFlag = false
        override val isPremiumV70Enabled = false
        override val isDebtStubEnabled = false
        override fun isNewIntercomEnabled() = false
        override fun isCamerasAccidentEnabled() = false
    }

    // The page's router: answers the flags false and records nothing else.
    private val router = Proxy.newProxyInstance(
        PaymentsScreen::class.java.classLoader, arrayOf(PaymentsScreen::class.java)
    ) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) false else Unit } as PaymentsScreen

    private fun startPage(sectionEnabled: Boolean): org.koin.core.scope.Scope {
        val koin = startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { RootNavigator() }
                    single<RecordingChecker> {
                        object : RecordingChecker {
                            override fun observe(scope: CoroutineScope, onShowRecording: (String, ServiceType) -> Unit) {}
                            override fun clearCache() {}
                        }
                    }
                },
                mainPageModule,
                module {
                    single<MainPageFeaturesController> { Flags(sectionEnabled) }
                    // after mainPageModule, so it stands in for the app's MainScreenRouter
                    single { router }
                    scope<MainPageFragment> {
                        scoped<NortaViaSource> { header }
                        scoped<PremiseSectionSource> { premiseSection }
                        scoped<OutagesChecker> {
                            object : OutagesChecker {
                                override fun startChecking(scope: CoroutineScope) {}
                                override suspend fun checkOutages() {}
                            }
                        }
                    }
                },
            )
        }.koin
        return koin.createScope<MainPageFragment>("page")
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads the header and the premise section and reloads the section on pull to refresh`() {
        val scope = startPage(sectionEnabled = true)
        val page = scope.get<PremiseSelectViewModel> { parametersOf(null) }
        val section = scope.get<PremiseSectionViewModel>()
        // the company type is read on the IO dispatcher
        awaitUntil { page.uiState.value.companyType != null && section.sectionFlow.value is OwnerPhoneState.Content }

        val state = page.uiState.value
        assertEquals("Lenina 1, 5", state.titles)
        assertEquals(address.Address.PremiseAddressText("Lenina, 1, 5"), state.address)
        assertEquals(CompanyType.SERVICE_COMPANY, state.companyType)
        assertTrue(state.hasNewNotifications)
        val content = section.sectionFlow.value as OwnerPhoneState.Content
        assertEquals("Comfort", content.company)
        assertEquals("River park", content.project)
        assertEquals(listOf("Keys ready"), content.tags.map { it.text })
        // The first load, plus the silent reload the network's availability starts; that round ends
        // 100 ms (main looper clock) after the section reloads, and a pull that comes earlier is
        // taken in by it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val loads = sectionLoads
        assertTrue(loads >= 1)

        page.refresh()
        // Each section counts as refreshed 100 ms (main looper clock) after it reloads.
        // The reload, too, runs on the IO dispatcher.
        awaitUntil(step = { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) }) {
            sectionLoads > loads && !page.uiState.value.isRefreshing
        }
        assertFalse(page.uiState.value.isRefreshing)
    }

    @Test
    fun `premise section stays hidden while its flag is off`() {
        val scope = startPage(sectionEnabled = false)
        val section = scope.get<PremiseSectionViewModel>()
        ShadowLooper.idleMainLooper()
        assertEquals(OwnerPhoneState.Disabled, section.sectionFlow.value)
        assertEquals(0, sectionLoads)
    }
}
