package app.invoice.checkout

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import torridex.PremiseOperationActions
import torridex.TorriDexScreenEntry
import java.math.BigDecimal
import java.util.Date
import testing.awaitRecomposersEnded

/**
 * The invoice checkout (`torridex.TorriDexScreenEntry`) on App's Koin graph against the stand-in
 * server. Its router `PremiseOperationActions` (`app/navigation2/DocumentRouter.kt`) waits on the
 * payment, receipt and cancel screens, so the test records what the page asks it to open.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceCheckoutTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Actions : PremiseOperationActions {
        val opened = mutableListOf<String>()
        override fun openPremiseOperation(tag: String, i: Int, premiseId: String, premiseName: String, operationType: OperationType, d: Double) {
            opened += "pay $tag $i $premiseId $premiseName $operationType $d"
        }
        override fun showOkDialog() { opened += "ok dialog" }
        override fun openDocument(document: Document, date: Date) { opened += "document ${document.id}" }
        override fun openAppeal(name: String, tag: String, appealId: String) { opened += "appeal $name $appealId" }
    }

    private class Recorder : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) = Unit
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val actions = Actions()
    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module {
        single<RootNavigator> { navigator }
        single<PremiseOperationActions> { actions }
    })

    // The page's activity, destroyed after the test, and its recomposer left to finish: a composition
    // (a shimmer that never stops) must not outlive the test.
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun viewModel() = GlobalContext.get().get<InvoiceCheckoutViewModel> {
        parametersOf("main", OperationType.ACCRUAL, PREMISE, "Flat 12", 7101)
    }

    @Test
    fun theCheckoutOpensFromItsScreenAndAsksForTheInvoice() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        val fragment = TorriDexScreenEntry("main", OperationType.ACCRUAL, PREMISE, "Flat 12", 7101).createContentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The main looper runs one task at a time: idling it would not end while the loading
        // shimmer animates under Robolectric's paused clock.
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { server.requests.any { it.path.startsWith("/client_api/v2/payment/accruals/detail/") } }
        val sent = server.requests.first { it.path.startsWith("/client_api/v2/payment/accruals/detail/") }
        assertEquals("""{"premise_id":"$PREMISE","invoice_id":7101,"invoice_type":"housing_service"}""", sent.body)
        // The page's own view model (kept in the fragment's store) gets it.
        val viewModel = ViewModelProvider(fragment)[InvoiceCheckoutViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { viewModel.uiState.value.data != null }
        assertEquals("Housing services, December 2025", viewModel.uiState.value.data!!.accrualName)
    }

    @Test
    fun theInvoiceLoadsAndIsPaid() {
        val viewModel = viewModel()
        awaitUntil { !viewModel.uiState.value.isLoading }
        val invoice = viewModel.uiState.value.data!!
        assertEquals("Housing services, December 2025", invoice.accrualName)
        assertEquals(0, BigDecimal("4520.5").compareTo(invoice.total))
        assertEquals(listOf("Heating", "Cold water"), invoice.elements.map { it.name })
        assertTrue(invoice.isPaymentAvailable)

        viewModel.submitPayment(invoice.id, invoice.total.toDouble())
        assertEquals(listOf("pay main 7101 $PREMISE Flat 12 ACCRUAL 4520.5"), actions.opened)
    }

    @Test
    fun theReceiptOpensOnlyWhenThereIsOneAndTheAppealNeedsTheInvoice() {
        val viewModel = viewModel()
        // Before the invoice has loaded an appeal opens nothing.
        viewModel.submitAppeal("a1")
        awaitUntil { !viewModel.uiState.value.isLoading }
        val invoice = viewModel.uiState.value.data!!
        viewModel.selectDocument(invoice.rensator, invoice.date)
        viewModel.selectDocument(null, invoice.date)
        viewModel.submitAppeal("a1")
        assertEquals(
            listOf("document 9101", "ok dialog", "appeal Housing services, December 2025 a1"),
            actions.opened.filterNot { it.startsWith("pay") }
        )
        assertEquals(emptyList<Throwable>(), navigator.errors)
    }
}
