package app.mainpage

import app.account.repository.AccountRepository
import app.construction.BuildType
import app.receipts.ReceiptsSectionViewModel
import app.construction.toStage
import com.beldevia.data.model.domain.bills_v2.OperationType
import feature.payments.PaymentsScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import lordalio.LordaLioViewModel
import mainpage.MainPageFragment
import meters.MetersSectionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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
import readiness_status.ReadinessStatusSectionViewModel
import testing.SeedServer
import testing.awaitUntil

/**
 * The main page's sections from App's Koin graph (the main page's scope) against the stand-in
 * server, with the selected premise of the example seed: each loads its data, and its action goes
 * to the page's router. The router (mainpage2.MainScreenRouter) is not bound yet, so the test puts
 * a recording one in its place.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageSectionsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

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
    fun tearDown() = stopKoin()

    @Test
    fun receiptsListThePremiseAccrualsAndOpenOne() {
        val receipts = page.get<ReceiptsSectionViewModel>()
        awaitUntil { !receipts.uiState.value.isLoading }
        assertEquals(listOf(501, 502), receipts.uiState.value.receipts.map { it.id })
        assertEquals(listOf(OperationType.ACCRUAL, OperationType.BUILDING_RENOVATION), receipts.uiState.value.receipts.map { it.operationType })

        receipts.downloadOperation(OperationType.ACCRUAL, 501)
        awaitUntil { routed.isNotEmpty() }
        assertEquals(listOf("loadPage(MainPage:ReceiptsSection, ACCRUAL, 501)"), routed)
    }

    @Test
    fun metersLoadAndShowAllOpensTheMeters() {
        val meters = page.get<MetersSectionViewModel>()
        awaitUntil { !meters.uiState.value.isLoading }
        val readings = meters.uiState.value.data!!.map { it as com.beldevia.data.model.domain.main_page.MeterReading }
        assertEquals(listOf("Hot water" to 127.25f, "Electricity" to 4512f), readings.map { it.name to it.history.last().value })
        meters.onRefresh()
        assertEquals(listOf("clearForm()"), routed)
    }

    @Test
    fun unpaidInvoicesListNewestFirstAndFold() {
        val unpaid = page.get<ui.torvano.TorvaNoViewModel>()
        awaitUntil { !unpaid.uiState.value.loading }
        assertEquals(listOf("Key copy", "Cleaning"), unpaid.uiState.value.data.map { it.name })
        unpaid.toggleSection()
        assertEquals(false, unpaid.uiState.value.open)
    }

    @Test
    fun readinessShowsTheConstructionStage() {
        val readiness = page.get<ReadinessStatusSectionViewModel>()
        awaitUntil { !readiness.stateFlow.value.loading }
        val data = readiness.stateFlow.value.data!!
        assertEquals(BuildType.BUILD, data.constructionStage.toStage())
        assertEquals(45, data.constructionProgress)
    }

    @Test
    fun careBannerOpensItsScreenThroughTheRouter() {
        page.get<LordaLioViewModel>().onBannerClicked()
        assertEquals(listOf("showError()"), routed)
    }
}
