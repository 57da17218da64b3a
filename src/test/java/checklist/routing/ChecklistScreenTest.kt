package checklist.routing

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import cf.ChecklistFragmentBinder
import checklist.flow.ChecklistRepository
import checklist.infooffice.InfoOfficeFragment
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The acceptance checklist's screen on App's Koin graph against the stand-in server with the
 * example seed: the premise's checklist comes from the server, the user marks its categories and
 * their own result and sends it, and the office where the keys are handed over opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistScreenTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val CONTAINER = 0x7f0a1001
        @ClassRule @JvmField val server = SeedServer()
    }

    private val koin get() = GlobalContext.get()
    private val presented = mutableListOf<Screen>()
    private var backs = 0

    @Before
    fun selectPremiseAndRecordNavigation() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun presentScreen(screen: Screen) { presented += screen }
                    override fun goBack() { backs++ }
                }
            }
        })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val checklists = koin.get<ChecklistRepository>()
        checklists.syncPremiseChecklists()
        checklists.saveChecklistPremiseId("t-1")
    }

    // The page's activity: ended after each test, so its composition doesn't keep later compose tests busy.
    private var controller: org.robolectric.android.controller.ActivityController<*>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    private fun show(fragment: Fragment, activity: AppCompatActivity) {
        activity.supportFragmentManager.commitNow { replace(CONTAINER, fragment) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCheckedFlatIsSentAndTheOfficeOpens() {
        KoinComposeDefaults.reset()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        show(ChecklistFragmentBinder(), activity)
        awaitUntil { count("Walls") == 1 && count("Windows") == 1 }

        // Both categories are fine; then the user's own mark of the result, then send.
        val fine = text(R.string.checklist_action_success)
        tap(fine)
        compose.onAllNodesWithText(fine)[1].performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { count(text(R.string.checklist_result_accept)) == 1 }
        compose.onAllNodes(isToggleable()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 1 }
        tap(text(R.string.checklist_finish_button))

        awaitUntil { presented.isNotEmpty() }
        assertEquals(1, server.requests.count { it.method == "POST" && it.path == "/client_api/v2/acceptance/checklist/results/" })
        val office = (presented.single() as FragmentScreen).createContentFragment()
        assertTrue(office is InfoOfficeFragment)

        // The office page shows the address and, confirmed, leads back.
        show(office, activity)
        awaitUntil { count(text(R.string.info_office_message, "Sample City, Garden Street 3, office 1")) == 1 }
        tap(text(R.string.info_office_confirm))
        assertEquals(1, backs)
    }
}
