package ui.shutdowns

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.beldevia.strana_android.KoinComposeDefaults
import app.account.repository.AccountRepository
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation3.PageScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import outage.DescriptionState
import outage2.OutageTag
import outage2.Period
import retrofit2.HttpException
import testing.SeedServer
import testing.awaitUntil
import java.util.Date
import testing.awaitRecomposersEnded

/**
 * An outage's detail page (`navigation3.PageScreen`, the main page's and the report's way to it) on
 * App's Koin graph against the stand-in server, with the example seed's premise selected.
 */
@RunWith(RobolectricTestRunner::class)
class OutageDetailTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Recorder : RootNavigator() {
        val urls = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        override fun openUrl(url: String) { urls += url }
        override fun setScreen(screen: Screen) = Unit
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()
    private val koin get() = GlobalContext.get()

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    // The page's activity, destroyed after the test, and its recomposer left to finish: a composition
    // (a shimmer that never stops) must not outlive the test.
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun loaded(id: String): OutageDetailViewModel {
        val viewModel = koin.get<OutageDetailViewModel> { parametersOf(id) }
        awaitUntil { !viewModel.state.value.isLoading || viewModel.state.value.error != null }
        return viewModel
    }

    @Test
    fun thePageOpensFromItsScreenAndAsksForTheOutage() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        val fragment = PageScreen("501").createContentFragment()
        assertTrue(fragment is ShutdownsDetailFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The main looper runs one task at a time: idling it would not end while the loading
        // shimmer animates under Robolectric's paused clock.
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { server.requests.any { it.path.startsWith("/client_api/v2/outages/501/") } }
        val sent = server.requests.first { it.path.startsWith("/client_api/v2/outages/501/") }
        assertEquals("/client_api/v2/outages/501/?premise_id=$PREMISE", sent.path)
        // The page's own view model (kept in the fragment's store) gets it.
        val viewModel = ViewModelProvider(fragment)[OutageDetailViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { !viewModel.state.value.isLoading }
        assertEquals("Hot water maintenance", viewModel.state.value.outage.name)
    }

    @Test
    fun theSeededOutageLoads() {
        val viewModel = loaded("501")
        assertEquals(emptyList<Throwable>(), navigator.errors)
        val outage = viewModel.state.value.outage
        assertEquals("Hot water maintenance", outage.name)
        assertEquals(OutageTag.Planned, outage.type)
        assertEquals(Period.Precise(Date(1797552000_000L), Date(1797595200_000L)), outage.period)
        assertEquals("Garden Quarter Utilities", outage.contractor)
        assertEquals("+70000000100", outage.phone)
        assertEquals(
            DescriptionState.Content(
                "Scheduled maintenance of the hot water pipes",
                "Hot water will be off in building 1 while the pipes are flushed.", 6, true
            ),
            outage.description
        )
    }

    @Test
    fun expandingTheDescriptionKeepsItExpanded() {
        val viewModel = loaded("501")
        viewModel.updateEnabled(true)
        assertEquals(false, (viewModel.state.value.outage.description as DescriptionState.Content).isCollapsed)
    }

    @Test
    fun aHiddenProviderAnExtendedPeriodAndThePhone() {
        val viewModel = loaded("502")
        val outage = viewModel.state.value.outage
        // show_provider false: no contractor, the page names the house company instead.
        assertEquals("", outage.contractor)
        assertEquals(OutageTag.Emergency, outage.type)
        // An extended outage keeps only its end.
        assertEquals(Period.Expired(Date(1797645600_000L)), outage.period)

        viewModel.dialPhone("")
        assertEquals(emptyList<String>(), navigator.urls)
        viewModel.dialPhone(outage.phone)
        assertEquals(listOf("tel:+70000000200"), navigator.urls)
    }

    @Test
    fun anOutageTheServerDoesNotKnowPostsTheError() {
        val viewModel = loaded("599")
        assertEquals(404, (viewModel.state.value.error as HttpException).code())
        assertEquals(404, (navigator.errors.single() as HttpException).code())
        assertTrue(viewModel.state.value.isLoading)
        assertEquals("599", viewModel.state.value.outage.id)
    }
}
