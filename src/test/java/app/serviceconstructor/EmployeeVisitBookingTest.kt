package app.serviceconstructor

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.bundle.FragmentRoute
import app.navigation6.TimeSlotsScreen
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.providedservice.AssignmentType
import com.beldevia.strana_android.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The order of a service done by an assigned employee (seed `s-6`, opened by the `service/s-6` link),
 * with App's Koin graph against the stand-in server: sending the form opens the time-slot sheet for
 * the service's ticket and the premise's building, and the visit booked there goes out with the
 * request.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeVisitBookingTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private val overlays = mutableListOf<FragmentRoute>()

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun `sending the order books the employee's visit first and sends the booked event`() {
        loadKoinModules(module {
            single<RootNavigator> { object : RootNavigator() { override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen } } }
        })
        val koin = GlobalContext.get()
        val premise = runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == ServiceRequestCreationTest.PREMISE }.copy(isSelected = true))
            premises.propertyFlow().first()
        }
        val viewModel = koin.get<ServiceConstructorViewModel> { parametersOf("s-6", false) }
        viewModel.items.observeForever { }
        awaitUntil(timeoutSeconds = 20) { viewModel.items.value != null }
        viewModel.onCommentChanged("el-text", "The kitchen tap leaks")
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onSendClick()
        awaitUntil { overlays.isNotEmpty() }
        val sheet = overlays.single() as TimeSlotsScreen
        val dialog = sheet.fragment as DialogFragment
        @Suppress("DEPRECATION")
        val request = dialog.requireArguments().keySet().map { dialog.requireArguments().get(it) }.filterIsInstance<TimeSlotsRequest>().single()
        assertEquals(
            TimeSlotsRequest(AssignmentType.ASSIGNED, premise.buildingId, "dep-plumbing", "kind-repair", "type-plumber", 0),
            request
        )
        val tickets = { server.requests.filter { it.method == "POST" && it.path == "/client_api/tickets/services/" } }
        assertTrue(tickets().isEmpty())

        // The sheet as the app shows it: a day, an hour, the button.
        dialog.show(activityController.setup().get().supportFragmentManager, sheet.key)
        val days = { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!! }
        val hours = { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view_time)!! }
        awaitUntil(timeoutSeconds = 30) { dialog.view != null && days().adapter?.itemCount == 2 }
        days().clickItem(0)
        awaitUntil { hours().adapter!!.itemCount == 2 }
        hours().clickItem(0)
        val button = dialog.requireView().findViewById<View>(R.id.button)!!
        awaitUntil { button.isEnabled }
        button.performClick()

        awaitUntil(timeoutSeconds = 20) { tickets().isNotEmpty() }
        val body = tickets().single().body
        assertTrue(body, body.contains("\"calendar_event_id\":\"event-1\"") && body.contains("The kitchen tap leaks"))
    }
}
