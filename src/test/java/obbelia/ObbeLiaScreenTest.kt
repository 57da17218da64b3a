package obbelia

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import app.account.repository.AccountRepository
import com.beldevia.strana_android.KoinComposeDefaults
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The main intercom's selection screen with App's Koin graph against the stand-in server: it lists
 * the premise's intercoms and a tap on another one saves it as the main intercom.
 */
@RunWith(RobolectricTestRunner::class)
class ObbeLiaScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists the intercoms and saves the tapped one as the main intercom`() {
        KoinComposeDefaults.reset()
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ObbeLiaScreen())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { compose.onAllNodesWithText("Yard").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Gate").fetchSemanticsNodes().isNotEmpty())

        compose.onNodeWithText("Yard").performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil {
            server.requests.any { it.path == "/client_api/v2/lorratec/intercom_as_main/" && it.body.contains("202") }
        }
        activity.pause().stop().destroy()
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
