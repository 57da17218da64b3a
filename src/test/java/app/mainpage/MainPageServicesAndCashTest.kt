package app.mainpage

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.account.repository.AccountRepository
import feature.payments.ServiceScreen
import kotlinx.coroutines.flow.flowOf
import mainpage.servicesv2.ui.ServicesV2SectionUi
import org.junit.Rule
import org.koin.compose.LocalKoinScope
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.theme2.AppTheme
import app.mainpage.cash.CashSectionViewModel
import com.beldevia.data.model.domain.services_common.ServiceType
import feature.payments.PaymentsScreen
import java.io.File
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The main page's services and cash sections from App's Koin graph (the main page's scope) against
 * the stand-in server on a copy of the example seed: each loads the selected premise's data, its taps
 * go to the page's router (a recording one in MainScreenRouter's place), and a failed or empty answer
 * gives the section's error or hidden state.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageServicesAndCashTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var controller: ActivityController<ComponentActivity>? = null

    private val services = "rest/GET/client_api/v2/services/premise/$PREMISE/main_page"
    private val bonus = "rest/POST/client_api/v2/loyalty/info"
    private val routed = mutableListOf<String>()
    private lateinit var page: Scope

    @Before
    fun openPage() = runBlocking {
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val router = Proxy.newProxyInstance(PaymentsScreen::class.java.classLoader, arrayOf(PaymentsScreen::class.java)) { _, method, args ->
            routed += method.name + (args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }.joinToString(prefix = "(", postfix = ")"))
            if (method.returnType == java.lang.Boolean.TYPE) false else Unit
        } as PaymentsScreen
        loadKoinModules(module { single { router } })
        page = koin.createScope<MainPageFragment>("page")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        stopKoin()
        File(seed, "$services.status").delete()
        File(seed, "$bonus.status").delete()
        File("stubs/seed/example/$bonus.json").copyTo(File(seed, "$bonus.json"), overwrite = true)
    }

    @Test
    fun servicesListThePremiseServicesAndOpenOne() {
        val section = page.get<MainPageServicesViewModel>()
        awaitUntil { !section.state.value.loading }
        val data = section.state.value.data
        assertEquals(listOf("Cleaning" to ServiceType.CONSTRUCTOR, "Window washing" to ServiceType.INFO, "Flat acceptance" to ServiceType.ACCEPTANCE, "Flat catalogue" to ServiceType.BUYER_CATALOG), data.map { it.name to it.serviceType })

        section.onServiceClick(data[1])
        awaitUntil { routed.isNotEmpty() }
        assertEquals(listOf("submitPayment(s-2, INFO, Window washing, null)"), routed)
    }

    @Test
    fun servicesSectionShowsTheServicesOnThePage() {
        val events = object : ServiceScreen {
            override fun onHide() = Unit
            override fun onShow() = Unit
            override fun getState() = flowOf(false)
        }
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme { CompositionLocalProvider(LocalKoinScope provides page) { ServicesV2SectionUi(containerEventsHolder = events) } }
        }
        awaitUntil { compose.onAllNodesWithText("Window washing").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cleaning").assertExists()
    }

    @Test
    fun servicesFailedLoadShowsTheSectionError() {
        File(seed, "$services.status").writeText("500")
        val section = page.get<MainPageServicesViewModel>()
        awaitUntil { !section.state.value.loading }
        assertEquals(true, section.state.value.error)
        assertEquals(emptyList<Any>(), section.state.value.data)
    }

    @Test
    fun cashShowsDebtAndBonusesAndOpensTheLoyaltyProgram() {
        val section = page.get<CashSectionViewModel>()
        awaitUntil { !section.bonusState.value.isLoading }
        val data = section.bonusState.value.data!!
        assertEquals(BigDecimal("4300.5") to BigDecimal("1250.0"), data.totalDebt to data.points)
        assertEquals(true to true, data.isAvailable to data.isAcceptOffer)

        section.clearBonusResult()
        section.updateBonusResult(true)
        assertEquals(listOf("showMessage(bonus_result)", "setStatus(true, bonus_result)"), routed)
    }

    @Test
    fun cashWithoutLoyaltyAccountIsHiddenAndOnServerErrorFails() {
        File(seed, "$bonus.json").delete()
        val hidden = page.get<CashSectionViewModel>()
        awaitUntil { !hidden.bonusState.value.isLoading }
        assertNull(hidden.bonusState.value.data)
        assertEquals(false, hidden.bonusState.value.isError)

        File("stubs/seed/example/$bonus.json").copyTo(File(seed, "$bonus.json"))
        File(seed, "$bonus.status").writeText("500")
        val failed = page.get<CashSectionViewModel>()
        awaitUntil { !failed.bonusState.value.isLoading }
        assertEquals(true, failed.bonusState.value.isError)
    }
}
