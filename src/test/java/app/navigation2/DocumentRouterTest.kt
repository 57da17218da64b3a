package app.navigation2

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.R
import app.bundle.FragmentScreen
import app.fragment.screen.RecordFragmentScreen
import app.invoice.checkout.InvoiceCheckoutViewModel
import app.notification2.UiText
import app.rensator.ui.RensatorViewModel
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import invoice.rensator.InvoiceRensatorScreen
import navigation4.RootNavigator
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.HttpException
import testing.SeedServer
import testing.awaitUntil
import torridex.PremiseOperationActions
import java.io.File
import java.util.Date
import testing.awaitRecomposersEnded

/**
 * The invoice checkout's router from App's Koin graph (`DocumentRouter`, bound in
 * `app/invoice/checkout/di/InvoiceCheckoutRouterModule.kt`) against the stand-in server: the bill's
 * receipt opens the receipt screen, which downloads it; the cancel opens the bill-linked cancel screen;
 * a bill without a receipt gets the done dialog; a receipt the server lacks is reported.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentRouterTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        var dialog: Pair<UiText?, UiText?>? = null
        var dialogAction: ((DialogInterface, Int) -> Unit)? = null
        override fun setScreen(screen: Screen) { screens += screen }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
        override fun showAlertDialog(
            title: UiText?, message: UiText?, positiveText: UiText?, negativeText: UiText?, neutralText: UiText?,
            positiveAction: ((DialogInterface, Int) -> Unit)?, negativeAction: ((DialogInterface, Int) -> Unit)?,
            neutralAction: ((DialogInterface, Int) -> Unit)?, onDismiss: ((DialogInterface) -> Unit)?,
            onCancel: ((DialogInterface) -> Unit)?, handleAuthError: Boolean,
        ) {
            dialog = message to positiveText
            dialogAction = positiveAction
        }
    }

    private val navigator = Recorder()
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun setUp() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        loadKoinModules(module { single<RootNavigator> { navigator } })
    }

    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun loadedCheckout(): InvoiceCheckoutViewModel {
        val viewModel = GlobalContext.get().get<InvoiceCheckoutViewModel> {
            parametersOf("main", OperationType.ACCRUAL, PREMISE, "Flat 12", 7101)
        }
        awaitUntil(what = "the invoice") { viewModel.uiState.value.data != null }
        return viewModel
    }

    private fun show(screen: Screen): View {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup()
        val fragment = (screen as FragmentScreen).createContentFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun runMainLooper() = shadowOf(Looper.getMainLooper()).runOneTask()

    @Test
    fun theBillsReceiptOpensOnTheReceiptScreenFromTheServer() {
        assertTrue(GlobalContext.get().get<PremiseOperationActions>() is DocumentRouter)
        val checkout = loadedCheckout()
        val invoice = checkout.uiState.value.data!!
        checkout.selectDocument(invoice.rensator, invoice.date)
        assertEquals(listOf<Screen>(InvoiceRensatorScreen(invoice.rensator!!, invoice.date)), navigator.screens)

        val view = show(navigator.screens.single())
        val receipt = File(RuntimeEnvironment.getApplication().cacheDir, "shared_files/Receipt for December 2025")
        awaitUntil(step = ::runMainLooper, what = "the downloaded receipt") { receipt.exists() }
        assertEquals(File("stubs/seed/example/rest/GET/media/rensator-7101.pdf.json").readText(), receipt.readText())
        awaitUntil(step = ::runMainLooper, what = "the receipt's toolbar") { texts(view).contains("Receipt") }
        assertEquals(emptyList<Throwable>(), navigator.errors)
    }

    @Test
    fun theReceiptsToolbarShowsTheBillsMonthAndYear() {
        val invoice = loadedCheckout().uiState.value.data!!
        val view = show(InvoiceRensatorScreen(invoice.rensator!!, invoice.date))
        awaitUntil(step = ::runMainLooper, what = "the receipt's month") { texts(view).contains("Декабрь '25") }
    }

    @Test
    fun theCheckoutsCancelOpensTheBillLinkedCancelScreen() {
        loadedCheckout().submitAppeal("appeal-bill-1")
        val screen = navigator.screens.single()
        assertEquals(RecordFragmentScreen::class, screen::class)

        val view = show(screen)
        awaitUntil(step = ::runMainLooper, what = "the appeal's reasons") {
            texts(view).containsAll(listOf("Housing services, December 2025", "Оплатил другим способом", "Другая причина"))
        }
    }

    @Test
    fun aBillWithoutAReceiptGetsTheDoneDialogWhoseButtonClosesIt() {
        val checkout = loadedCheckout()
        checkout.selectDocument(null, Date())
        assertEquals(emptyList<Screen>(), navigator.screens)
        assertEquals(UiText.ResIdText(R.string.sendAckSuccessfully) to UiText.ResIdText(android.R.string.ok), navigator.dialog)
        var dismissed = false
        val dialog = object : DialogInterface {
            override fun cancel() = Unit
            override fun dismiss() { dismissed = true }
        }
        navigator.dialogAction!!(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(dismissed)
    }

    @Test
    fun aReceiptTheServerLacksIsReportedAndCannotBeSaved() {
        val missing = Document(9199, "Receipt for May", "pdf", base.resolve("media/rensator-missing.pdf")!!.toString())
        val receipt = GlobalContext.get().get<RensatorViewModel> { parametersOf(missing, Date()) }
        // Nothing to save while it loads, nor after the load failed.
        assertFalse(runBlocking { receipt.saveRensator() })
        awaitUntil(what = "the end of loading") { !receipt.state.value.isLoading }
        assertEquals(404, (navigator.errors.single() as HttpException).code())
        assertEquals(null, receipt.state.value.data)
        assertFalse(runBlocking { receipt.saveRensator() })
        assertTrue(server.requests.any { it.path == "/media/rensator-missing.pdf" && it.seedFile == null })
    }
}
