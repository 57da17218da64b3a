package app.selvotix

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.home.UserRequestsFragment
import app.servicerequest.ServiceRequestFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogRateServiceBinding
import com.beldevia.strana_android.databinding.FragmentServiceRequestBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import feedback.result.FeedbackResultDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil
import testing.awaitValue
import testing.showsText
import ui.requests.adapter.RequestItem

/**
 * Rating a finished request as the user does, with App's Koin graph against the stand-in server: the
 * requests tab's archive lists the finished request (the seed's t-8), its page shows the rating row with
 * its Rate button further down; Rate opens the rating dialog, whose stars load the questionnaire's points;
 * a point picked, a comment typed and Send send the rating for the selected premise, and the page shows
 * the result dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RateFinishedRequestTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private var page: ScreenActivity? = null

    @After
    fun tearDown() {
        try {
            page?.close()
        } finally {
            stopKoin()
        }
    }

    /** One frame at a time, the views laid out at a phone's size, as on a device. */
    private fun idleUntil(what: String, done: () -> Boolean) = awaitUntil(
        step = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            page!!.activity.window.decorView.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
        },
        what = what, condition = done,
    )

    @Test
    fun `a finished request from the archive is rated from its page`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val page = ScreenActivity(koin.get(), showDialogs = true).also { page = it }
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_requests"))
        fun tab(): Fragment? = page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout)
        idleUntil("the requests tab") { tab() is UserRequestsFragment }

        // The archive lists the finished request; a tap opens its page.
        val view = tab()!!.requireView()
        view.requireViewById<TabLayout>(R.id.tabRequests).getTabAt(1)!!.select()
        val list = view.requireViewById<RecyclerView>(R.id.rvRequests)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<GenericItem>
        val row = awaitValue(what = "t-8 in the archive") {
            (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? RequestItem)?.request?.id == "t-8" }
                ?.let { list.findViewHolderForAdapterPosition(it)?.itemView }
        }
        row.performClick()
        idleUntil("the request's page") { page.top() is ServiceRequestFragment }
        val request = FragmentServiceRequestBinding.bind(page.top()!!.requireView())
        idleUntil("the request") { request.recyclerView.showsText("The entrance door does not close") }

        // The rating row is the page's last: scrolled to, it shows its title and the Rate button.
        val rate = page.activity.getString(R.string.service_request_rate)
        idleUntil("the rating row") {
            request.recyclerView.scrollToPosition(request.recyclerView.adapter!!.itemCount - 1)
            request.recyclerView.showsText(page.activity.getString(R.string.service_request_rating)) && request.recyclerView.showsText(rate)
        }
        val rateButton = (0 until request.recyclerView.childCount).map { request.recyclerView.getChildAt(it) }
            .single { it.showsText(rate) }.requireViewById<View>(R.id.firstButton)
        assertTrue(rateButton.isShown)
        rateButton.performClick()

        // The rating dialog: five stars load the questionnaire's points for this request.
        val dialog = awaitValue(what = "the rating dialog") {
            page.activity.supportFragmentManager.fragments.filterIsInstance<RateServiceDialog>().firstOrNull()?.view
        }
        val rating = DialogRateServiceBinding.bind(dialog)
        // The fifth star tapped.
        idleUntil("the stars") { rating.ratingBar.isShown && rating.ratingBar.width > 0 }
        assertEquals("Rate the request", rating.titleText.text.toString())
        assertEquals("How was your request handled?", rating.tvRatingTitle.text.toString())
        rating.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, rating.ratingBar.width - 1f, rating.ratingBar.height / 2f, 0))
        idleUntil("the questionnaire's points") { rating.ratingContainer.isShown && rating.tagsList.showsText("On time") }
        assertEquals("What did you like?", rating.tvReasonTitle.text.toString())
        assertTrue(server.requests.any { it.path.startsWith("/client_api/feedback/csi_poll/?rating=positive") && "ticket_id=t-8" in it.path })
        // A point is tapped on its name (the item's tap target holds it).
        val point = (0 until rating.tagsList.childCount).map { rating.tagsList.getChildAt(it) }.single { it.showsText("On time") }
            .requireViewById<View>(R.id.layout3)
        assertTrue(point.showsText("On time") && point.height > 0)
        point.performClick()
        rating.etComment.setText("Quick and tidy")
        rating.submitButton.performClick()

        // The rating goes out, and the page shows the result.
        idleUntil("the rating sent") { server.requests.any { it.method == "POST" && it.path == "/client_api/feedback/send_feedback/" } }
        val sent = server.requests.single { it.method == "POST" && it.path == "/client_api/feedback/send_feedback/" }.body
        listOf("\"csi_poll\":31", "\"premise\":\"$PREMISE\"", "\"rating\":5", "\"feedback_points\":[1]", "\"ticket\":\"t-8\"", "Quick and tidy")
            .forEach { assertTrue(sent, it in sent) }
        idleUntil("the result") {
            page.activity.supportFragmentManager.fragments.filterIsInstance<FeedbackResultDialog>().firstOrNull()?.view
                ?.showsText(page.activity.getString(R.string.dialog_feedback_result_close)) == true &&
                page.activity.supportFragmentManager.fragments.none { it is RateServiceDialog }
        }
        assertTrue(page.top() is ServiceRequestFragment)
    }
}
