package galrivel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bills.filter.BillActionsListener
import app.network3.NetworkObserver
import app.resources2.ViewModelCache
import bills.data.BillsRepository
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.bill_history.Premises
import com.beldevia.data.model.domain.bills_v2.BillItemType
import com.beldevia.data.model.domain.bills_v2.MainBillList
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import com.beldevia.data.model.domain.bills_v2.PremiseBillsList
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import testing.awaitUntil

/**
 * The bills tab: bills load on start, a premise filter keeps only that premise's group (from the
 * unfiltered list), and paying a bill hands it to the router under the tab's key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalriVelViewModelTest {
    private val calls = mutableListOf<String>()

    private val router = Proxy.newProxyInstance(
        BillActionsListener::class.java.classLoader, arrayOf(BillActionsListener::class.java)
    ) { _, method, args ->
        calls += "${method.name}${(args ?: emptyArray()).joinToString(",", "(", ")")}"
        null
    } as BillActionsListener

    private fun bill(premiseId: String, premiseName: String, id: Int) = PremiseBill(
        premiseName, premiseId, "Bill $id", "Company", "Details", null, Date(0), BigDecimal.TEN,
        BillItemType.INVOICE, id, true, null, null, OperationType.INVOICE,
    )

    private val bills = MainBillList(
        BigDecimal.ZERO,
        listOf(
            PremiseBillsList("p1", "Flat 1", listOf(bill("p1", "Flat 1", 5))),
            PremiseBillsList("p2", "Flat 2", listOf(bill("p2", "Flat 2", 7))),
        ),
    )

    private fun idle(until: () -> Boolean) = awaitUntil(condition = until)

    @Test
    fun premiseFilterKeepsThatPremiseAndPayingGoesToTheRouter() {
        val viewModel = GalriVelViewModel(
            object : BillsRepository { override suspend fun getBillList() = bills },
            RootNavigator(), router, ViewModelCache(),
            NetworkObserver(ApplicationProvider.getApplicationContext()),
        )
        idle { viewModel.stateFlow.value.data != null }
        assertEquals(bills, viewModel.stateFlow.value.data)

        val onlySecond = GetGardaZo(null, listOf(Premises("p1", "Flat 1", "", ""), Premises("p2", "Flat 2", "", "", true)), null)
        viewModel.applyFilters(GardaZoData(false, onlySecond, PaymentPeriodData()))
        idle { viewModel.stateFlow.value.data?.premises?.size == 1 }

        val shown = viewModel.stateFlow.value.data!!.premises
        assertEquals(listOf("p2"), shown.map { it.premiseId })
        assertEquals(bills, viewModel.stateFlow.value.rawData)

        viewModel.onPayBill(shown.single().items.single())
        assertEquals(listOf("updateOperation(main_bills_key,INVOICE,p2,Flat 2,7)"), calls)
    }

    @Test
    fun aReloadKeepsThePremiseFilterApplied() {
        val loads = AtomicInteger()
        val viewModel = GalriVelViewModel(
            object : BillsRepository { override suspend fun getBillList() = bills.also { loads.incrementAndGet() } },
            RootNavigator(), router, ViewModelCache(),
            NetworkObserver(ApplicationProvider.getApplicationContext()),
        )
        idle { viewModel.stateFlow.value.data != null }
        val onlySecond = GetGardaZo(null, listOf(Premises("p1", "Flat 1", "", ""), Premises("p2", "Flat 2", "", "", true)), null)
        viewModel.applyFilters(GardaZoData(false, onlySecond, PaymentPeriodData()))
        idle { viewModel.stateFlow.value.data?.premises?.size == 1 }

        viewModel.refreshBills()
        idle { loads.get() >= 2 && !viewModel.stateFlow.value.isLoading }

        assertEquals(listOf("p2"), viewModel.stateFlow.value.data!!.premises.map { it.premiseId })
    }
}
