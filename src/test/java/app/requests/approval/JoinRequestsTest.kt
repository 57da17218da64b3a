package app.requests.approval

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.addition.DravaVanInfoFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil
import testing.awaitValue

/**
 * Requests to join a premise, on the premise users screen as the profile's premise opens it (App's Koin graph, the
 * stand-in server): they are listed above the users; accepting one tells the server and opens the success page with
 * the requestor's name and phone, whose button returns to the list without that request; rejecting one asks first,
 * then tells the server, and the list no longer holds it.
 */
@RunWith(RobolectricTestRunner::class)
class JoinRequestsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private var question: AlertDialog? = null
    private val accept get() = page.activity.getString(com.beldevia.strana_android.R.string.premise_users_request_accept)
    private val reject get() = page.activity.getString(com.beldevia.strana_android.R.string.premise_users_request_reject)

    @Before
    fun openUsers() {
        page = ScreenActivity(GlobalContext.get().get()) { question = it.apply { show() } }
        GlobalContext.get().get<RootNavigator>().setScreen(app.logging.CredentialsScreen("premise-1", "acc-1"))
        // The requests still listed above the users (each test answers one of the seed's two).
        awaitUntil(step = { compose.waitForIdle() }, what = "the requests") { listed() > 0 }
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun sent(path: String) = server.requests.any { it.path == path }

    private fun listed() = compose.onAllNodesWithText(accept).fetchSemanticsNodes().size

    @Test
    fun acceptingARequestTellsTheServerAndOpensTheSuccessPage() {
        val requests = listed()
        compose.onAllNodesWithText(accept)[0].performClick()
        awaitUntil(what = "the accept sent") { sent("/client_api/v2/account_requests/accept/req-1/") }
        awaitUntil(what = "the success page") { page.shown() == DravaVanInfoFragment::class.java.name }
        // It names the requestor with the phone (seed: Sample Petr, +79990003344); its button returns to the list.
        awaitUntil(step = { compose.waitForIdle() }, what = "the requestor named") {
            compose.onAllNodesWithText("Sample Petr, +7 999 000-33-44", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(page.activity.getString(premiseusersres.R.string.addition_success_button)).performClick()
        // The list, asked again, no longer holds the accepted request.
        awaitUntil(what = "back on the users") { page.shown() == app.premise.users2.PremiseUsersFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the accepted request gone") { listed() == requests - 1 }
    }

    @Test
    fun rejectingARequestAsksFirstThenTellsTheServer() {
        val requests = listed()
        compose.onAllNodesWithText(reject).onLast().performClick()
        val dialog = awaitValue(what = "the reject question") { question }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil(what = "the reject sent") { sent("/client_api/v2/account_requests/decline/req-2/") }
        awaitUntil(step = { compose.waitForIdle() }, what = "the declined request gone") {
            listed() == requests - 1
        }
    }
}
