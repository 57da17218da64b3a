package app.tordelia

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation6.TimeSlotsScreen
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.providedservice.AssignmentType
import com.beldevia.strana_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import testing.showsText

/**
 * The time-slot sheet (TimeSlotsScreen's dialog) with App's Koin graph against the stand-in server:
 * the days of the common calendar's vacancies are listed, a day lists its hours, the button waits for
 * an hour, and the created event's id goes to the host under the sheet's tag as the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class TimeSlotsSheetTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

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
    fun `a day and an hour picked book the slot and hand its event to the host`() {
        val activity = activityController.setup().get()
        val request = TimeSlotsRequest(AssignmentType.PLANNED, "b-1", "dep-1", "kind-1", "type-1", 60)
        val dialog = TimeSlotsScreen("slots-tag", request).fragment
        dialog.show(activity.supportFragmentManager, "slots")
        val view = { dialog.requireView() }
        val days = { view().findViewById<RecyclerView>(R.id.recycler_view)!! }
        val hours = { view().findViewById<RecyclerView>(R.id.recycler_view_time)!! }
        val button = { view().findViewById<View>(R.id.button)!! }

        awaitUntil(timeoutSeconds = 30) { dialog.view != null && days().adapter?.itemCount == 2 }
        assertEquals(0, hours().adapter!!.itemCount)
        assertFalse(button().isEnabled)
        // The times' label and the button's label, as the sheet shows them.
        assertTrue(view().findViewById<View>(R.id.title)!!.showsText("Time") && button().showsText("Book this time"))

        days().clickItem(0)
        awaitUntil { hours().adapter!!.itemCount == 2 }
        hours().clickItem(1)
        awaitUntil { button().isEnabled }

        // Another day drops the picked hour.
        days().clickItem(1)
        awaitUntil { !button().isEnabled && hours().adapter!!.itemCount == 1 }
        hours().clickItem(0)
        awaitUntil { button().isEnabled }

        button().performClick()
        val result = GlobalContext.get().get<ViewModelCache>().getViewModel<String>(String::class.java.name, "slots-tag")
        awaitUntil { result.value != null }
        assertEquals("event-1", result.value!!.getContentIfNotHandled())
        awaitUntil { dialog.isRemoving || !dialog.isAdded }
        val sent = server.requests.last { it.path.startsWith("/api/calendar_event") }
        assertTrue(sent.body, sent.body.contains("\"slot\":\"slot-3\""))
    }
}
