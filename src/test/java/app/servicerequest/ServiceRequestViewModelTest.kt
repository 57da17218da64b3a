package app.servicerequest

import app.di16.appModule
import app.di16.getFirstModule
import android.app.Application
import android.os.Looper
import analytics.AnalyticsSender
import analytics.YandexEventsSender
import androidx.test.core.app.ApplicationProvider
import app.account.repository.AccountRepository
import app.api.ClientApi
import app.bundle.FragmentRoute
import app.cancelservice.cancelServiceModule
import app.navigation6.BillScreen
import app.notifications.NotificationsRepository
import app.premise6.PremiseViewModelTest
import app.resources2.ViewModelCache
import app.selvotix.rateServiceModule
import app.servicerequests.repository.RequestsRepository
import billing.BillInfoState
import com.beldevia.data.model.domain.requests.Feedback
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.TicketType
import com.beldevia.data.model.network.payments.PaymentInvoiceDetailResponse
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The request screen's model as app/di16/AppModule.kt builds it from the screen's request id: it
 * loads that request, and the bill button reads the request's invoice and opens the bill dialog
 * with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRequestViewModelTest {
    private val asked = mutableListOf<Any?>()
    private val errors = mutableListOf<Throwable>()
    private val overlays = mutableListOf<FragmentRoute>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val details = ServiceRequestDetails(
        id = "r1", number = "123", text = "Leaking tap", state = ServiceRequestState.WAITING_FOR_PAYMENT,
        stateLabel = "Awaiting payment", rating = 0, manager = null, service = null,
        feedback = Feedback("f1", "", 0, "none", 0, emptyList()),
        chatEnabled = true, chat = null, date = Date(0), blocks = emptyList(),
        ticketType = TicketType("t1", "Plumbing"), datePlannedCompletion = null, dateCompletion = null,
        overdueDays = null, dateSpecialistArrival = null, workTimeTotal = null, invoiceId = 77,
        cancelReason = null, cancelComment = null, isRateAwaiting = false, isCancelReasonRequired = false,
        isChatOpen = false,
    )

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the request is loaded by its id and its bill opens with the request's invoice`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, serviceRequestModule, cancelServiceModule, rateServiceModule, getFirstModule(), module {
                single {
                    fake<RequestsRepository> { name, args ->
                        if (name != "getServiceRequestDetails") throw UnsupportedOperationException(name)
                        asked += args!![0]
                        details
                    }
                }
                single {
                    fake<ClientApi> { name, args ->
                        if (name != "getInvoiceDetail") throw UnsupportedOperationException(name)
                        asked += args!![0]
                        PaymentInvoiceDetailResponse(
                            77, 0L, "T-1", 350f, "acc", false, "Plumbing", null, null, null, emptyList()
                        )
                    }
                }
                single { fake<NotificationsRepository> { name, _ -> if (name == "observe") emptyFlow<Unit>() else throw UnsupportedOperationException(name) } }
                single<AccountRepository> { PremiseViewModelTest.Premises { emptyList() } }
                single { fake<ConfigsProvider> { _, _ -> false } }
                single { AnalyticsSender(YandexEventsSender()) }
                single { ViewModelCache() }
                single<RootNavigator> {
                    object : RootNavigator() {
                        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                        override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
                    }
                }
            })
        }.koin

        val viewModel = koin.get<ServiceRequestViewModel> { parametersOf("r1") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(details, runBlocking { viewModel.detailsFlow.first() })
        assertEquals(false, viewModel.loadingFlow.value)

        viewModel.loadBillInfo()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf<Any?>("r1", 77), asked)
        val dialog = (overlays.single() as BillScreen).fragment
        @Suppress("DEPRECATION")
        val bill = dialog.requireArguments().getParcelable<BillInfoState>("BillDialog:extra_bill")!!
        assertEquals(77 to "Plumbing", bill.id to bill.name)
    }
}
