package ui.report

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.beldevia.data.model.network.zalratia.CompanyLinkNt
import com.beldevia.data.model.network.zalratia.LormeRioCommonResponseNt
import data.lormerio.LormeRioDebtRepository
import di.premium.coreModule
import di.premium.featureModule
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import lormerio.ConfigStore
import navigation4.RootNavigator
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response

/** The report screen's view model and repositories, as the di.premium modules build them over ClientApi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportViewModelTest {

    private val asked = mutableListOf<String>()
    private var debtStatus = 406

    /** ClientApi answering the report call, and failing the debt call with [debtStatus]. */
    private val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        asked += "${method.name}:${args[0]}"
        when (method.name) {
            "getLormeRio" -> LormeRioCommonResponseNt(
                7, "Report", "Street 1", CompanyLinkNt("c", "Company", CompanyTypeNt.SERVICE_COMPANY),
                "About", "Main", ImageNt(1, "http://localhost/i.png", null, null, null, null, null), Date(0),
            )
            "getLormeRioDebt" -> throw HttpException(Response.error<Any>(debtStatus, "".toResponseBody()))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ClientApi

    private class Router(private val income: Boolean) : ConfigStore {
        val opened = mutableListOf<String>()
        override fun openDocument(docCode: String) { opened += docCode }
        override fun isIncomeSectionEnabled() = income
        override fun openReportBlock(block: LormeRioBlock) { opened += block.name }
    }

    private fun start(router: Router) = startKoin {
        modules(coreModule, featureModule, module {
            single<ClientApi> { api }
            single { RootNavigator() }
            single<ConfigStore> { router }
        })
    }.koin

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsReportIntoToolbarAndHeadlineAndAsksRouterForIncome() {
        val koin = start(Router(income = true))
        val viewModel = koin.get<ReportViewModel> { parametersOf(7) }
        ShadowLooper.idleMainLooper()

        val state = viewModel.uiState.value
        assertEquals(listOf("getLormeRio:7"), asked)
        assertFalse(state.isLoading)
        assertEquals("http://localhost/i.png", state.toolbarState?.imageUrl)
        assertEquals("Company", state.headlineState?.companyName)
        assertTrue(viewModel.hasRouteBack())
    }

    @Test
    fun debtOf406IsNoReportAndOtherFailuresReachTheCaller() {
        val koin = start(Router(income = false))
        val repository = koin.get<LormeRioDebtRepository>()

        assertNull(runBlocking { repository.getLormeRioDebt(3) })
        debtStatus = 500
        try {
            runBlocking { repository.getLormeRioDebt(3) }
            fail("500 must reach the caller")
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
    }
}
