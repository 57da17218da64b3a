package app.serviceconstructor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.home.UserRequestsFragment
import app.navigation6.ServiceFlagScreen
import app.servicerequest.ServiceRequestFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentServiceConstructorBinding
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil
import testing.showsText

/**
 * A service request made in the service's order form (the constructor) as the services tab opens it, with
 * App's Koin graph against the stand-in server: Send with the required text empty names the missing field
 * and sends nothing; a picked photo is uploaded, and Send sends the request with the text and the photo's
 * id; the requests tab then lists the new request with its text, and tapping it opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestCreationTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private lateinit var page: ScreenActivity

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun posts(path: String) = server.requests.filter { it.method == "POST" && it.path == path }

    /** Frames of 100 ms (the form's text is taken after a pause), each laying the screen out. */
    private fun idleUntil(what: String, done: () -> Boolean) = awaitUntil(step = {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        page.top()?.view?.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }, what = what, condition = done)

    @Test
    fun `Send names the empty required field, then sends the text and an uploaded photo, and the tab lists the request, which opens to its page`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().presentScreen(ServiceFlagScreen("s-1"))
        idleUntil("the order form") { page.top() is ServiceConstructorFragment && page.top()!!.requireView().showsText("Flat cleaning on a chosen day") }
        val form = FragmentServiceConstructorBinding.bind(page.top()!!.requireView())
        fun row(text: String) = (0 until form.recyclerView.childCount).map { form.recyclerView.getChildAt(it) }.first { it.showsText(text) }

        // The required text is empty: the form names it and sends nothing.
        form.gradientButton.performClick()
        idleUntil("the missing field named") { ShadowToast.getTextOfLatestToast() == "Заполните поле «What needs doing»" }

        // The add-photo row asks for a picture; the picker answers with one.
        row("Добавить фото").performClick()
        val photo = File.createTempFile("leak", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        @Suppress("DEPRECATION")
        page.top()!!.onActivityResult(ActivityRequestCode.REQUEST_SELECT_IMAGE.code, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil("the photo uploaded") { posts("/client_api/services/elements/upload_images/").isNotEmpty() }
        // Typed as a user types: into the focused field, which keeps its text when the photo's upload
        // ends and the form is bound again.
        val comment = (0 until form.recyclerView.childCount).map { form.recyclerView.getChildAt(it) }
            .firstNotNullOf { it.findViewById<EditText>(R.id.comment_field) }
        assertTrue(comment.requestFocus())
        shadowOf(Looper.getMainLooper()).idle()
        comment.setText("The kitchen tap leaks")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(posts("/client_api/tickets/services/").isEmpty())

        form.gradientButton.performClick()
        idleUntil("the request sent") { posts("/client_api/tickets/services/").isNotEmpty() }
        val body = posts("/client_api/tickets/services/").single().body
        listOf("\"id\":\"s-1\"", "\"premise_id\":\"$PREMISE\"", "The kitchen tap leaks", "501").forEach { assertTrue(body, body.contains(it)) }
        idleUntil("the form closed") { page.top() !is ServiceConstructorFragment }

        // The requests tab lists it (below the outages), with its number and text.
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_requests"))
        fun rows() = (page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) as? UserRequestsFragment)
            ?.view?.findViewById<RecyclerView>(R.id.rvRequests)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        idleUntil("the new request on the requests tab") {
            rows().any { it.showsText("The kitchen tap leaks") && it.showsText("\u21162001") }
        }

        // Tapping it opens its page: its number, service, text and status.
        rows().first { it.showsText("\u21162001") }.performClick()
        idleUntil("the new request's page") {
            page.top() is ServiceRequestFragment &&
                listOf("\u21162001", "Cleaning", "The kitchen tap leaks", "Waiting").all { page.top()!!.requireView().showsText(it) }
        }
    }
}
