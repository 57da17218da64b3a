package feature.cancelrequest

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commitNow
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.navigation3.ParamsScreen
import app.recording.RecordingTicketViewModel
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import emptystate.EmptyScreen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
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
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The key-issue cancel page (`feature/cancelrequest`, the `garsavo` UI) on App's Koin graph against the
 * stand-in server: cancelling a key-issue recording on its change page opens it
 * (`DocumentNavigatorImpl.openEmptyScreen`), and its retry looks up the premise's key-issue service and
 * opens that service over the tab pager; without a premise chosen the look-up fails, the error is
 * shown and the page stops loading, and its back button opens the tab pager.
 */
@RunWith(RobolectricTestRunner::class)
class IssueCancelPageTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    companion object {
        private const val CONTAINER = 0x7f0a1001
        private const val KEY_SERVICE = "/client_api/v2/services/premise/5d0c6f2e-0000-4000-8000-000000000101/key_service"
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private class Recorder : RootNavigator() {
        val opened = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) { opened += screen }
        override fun presentScreen(screen: Screen) { opened += screen }
        override fun replaceAllScreens(vararg screens: Screen) { opened += screens }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()
    private var controller: ActivityController<HostActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun recordNavigation() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() {
        try {
            controller?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun fragmentOf(screen: Screen) = (screen as FragmentScreen).createFragment(FragmentFactory())

    @Test
    fun aCancelledRecordingOpensThePageWhoseRetryOpensTheKeyIssueService() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val recording = koin.get<RecordingTicketViewModel> { parametersOf("ki-4101", false) }
        awaitUntil { recording.stateFlow.value.data != null || navigator.errors.isNotEmpty() }
        recording.cancelRecording()
        awaitUntil { navigator.opened.isNotEmpty() }
        assertTrue(navigator.opened.single() is EmptyScreen)
        val page = fragmentOf(navigator.opened.single())
        assertTrue(page is IssueCancelRequestFragment)

        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller!!.get().supportFragmentManager.commitNow { replace(CONTAINER, page) }
        compose.onNodeWithText(text(R.string.issue_cancel_title)).assertExists()
        compose.onNodeWithText(text(R.string.issue_cancel_retry)).performClick()
        awaitUntil { navigator.opened.size == 3 || navigator.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        assertTrue(server.requests.any { it.path.startsWith(KEY_SERVICE) })
        // The tab pager, and over it the key-issue service the server named.
        assertTrue(navigator.opened[1] is ParamsScreen)
        assertEquals("key-service-1", fragmentOf(navigator.opened[2]).requireArguments().getString("service_id_arg"))
    }

    @Test
    fun withoutAPremiseTheRetryShowsTheErrorAndBackOpensThePager() {
        val viewModel = GlobalContext.get().get<IssueCancelRequestViewModel>()
        viewModel.cancelRequest()
        awaitUntil { navigator.errors.isNotEmpty() }
        assertFalse(viewModel.state.value.loading)
        assertEquals(emptyList<Screen>(), navigator.opened)

        viewModel.onBackClick()
        assertTrue(navigator.opened.single() is ParamsScreen)
    }
}
