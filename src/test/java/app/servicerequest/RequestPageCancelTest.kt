package app.servicerequest

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.bundle.FragmentRoute
import app.cancelservice.CancelServiceViewModel
import app.home.UserRequestsFragment
import app.navigation6.TicketScreen
import app.notification2.UiText
import app.servicerequests.repository.RequestsRepository
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.SeedServer
import testing.TabScreen
import testing.awaitUntil
import testing.showsText

/**
 * Cancelling a request from its page, with App's Koin graph against the stand-in server: the page's
 * cancel button opens the cancel dialog for the request, the reason picked there is sent to the
 * server, the premise's requests are reloaded (the request now cancelled) and the user is told it is cancelled;
 * the requests tab, its list scrolled down before, shows it in its archive as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class RequestPageCancelTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val overlays = mutableListOf<FragmentRoute>()
    private val messages = mutableListOf<UiText>()
    private val errors = mutableListOf<Throwable>()

    private var screen: ScreenActivity? = null

    @After
    fun tearDown() {
        try {
            screen?.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun `a reason picked in the page's cancel dialog cancels the request, reloads the premise's requests and shows it in the archive`() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
                    override fun showMessage(text: UiText) { messages += text }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        // The requests tab, its list scrolled down past the first outage towards the request, as the user does to open it.
        val screen = ScreenActivity(koin.get()).also { this.screen = it }
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_requests"))
        // Frames of 100 ms, each laying the tab out at the size of Robolectric's default screen (320x470 dp, mdpi).
        val frames: () -> Unit = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.top()?.view?.run {
                measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
                layout(0, 0, 320, 470)
            }
        }
        fun tab() = screen.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) as? UserRequestsFragment
        fun rows() = tab()?.view?.findViewById<RecyclerView>(R.id.rvRequests)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        awaitUntil(step = frames, what = "the requests tab") { rows().isNotEmpty() }
        (tab()!!.requireView().findViewById<RecyclerView>(R.id.rvRequests)!!.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        awaitUntil(step = frames, what = "the list scrolled") { rows().any { it.showsText("\u21161045") } }

        val page = koin.get<ServiceRequestViewModel> { parametersOf("t-7") }
        val details = { server.requests.any { it.method == "GET" && it.path.startsWith("/client_api/v2/tickets/appeals/t-7") } }
        awaitUntil(timeoutSeconds = 20) { details() && !page.loadingFlow.value }

        page.onChangeStatusClick()
        val dialog = overlays.single() as TicketScreen
        val args = dialog.fragment.requireArguments()
        val values = args.keySet().sorted().map { args.get(it) }
        assertTrue(values.toString(), "t-7" in values)

        // The dialog, made for the page's tag, posts the picked reason where the page reads it.
        val cancel = koin.get<CancelServiceViewModel> { parametersOf(dialog.key, "t-7", true) }
        awaitUntil(timeoutSeconds = 20) { cancel.reasonsFlow.value != null }
        cancel.selectReason(cancel.reasonsFlow.value!!.first())
        cancel.setComment("Not needed any more")
        cancel.confirmCancel()

        awaitUntil(timeoutSeconds = 20) { messages.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(1, messages.size)
        val sent = server.requests.single { it.method == "POST" && it.path == "/client_api/v2/tickets/appeals/cancel/" }.body
        assertTrue(sent, sent.contains("t-7") && sent.contains("Not needed any more"))
        val afterCancel = server.requests.dropWhile { it.path != "/client_api/v2/tickets/appeals/cancel/" }
        assertTrue(afterCancel.any { it.method == "GET" && it.path.startsWith("/client_api/v2/tickets/premises/appeals/$PREMISE") })
        // The reloaded list has it cancelled: off the active requests, on the archive's.
        val cancelled = runBlocking { koin.get<RequestsRepository>().observeServiceRequests(PREMISE).first() }.single { it.id == "t-7" }
        assertEquals(ServiceRequestState.CANCELED, cancelled.state)
        // The archive tab shows it, cancelled.
        tab()!!.requireView().findViewById<TabLayout>(R.id.tabRequests)!!.getTabAt(1)!!.select()
        awaitUntil(step = frames, what = "the cancelled request in the archive") {
            rows().any { it.showsText("The kitchen tap is leaking") && it.showsText("Canceled") }
        }
    }
}
