package app.navigation2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.bundle.FragmentScreen
import app.navigation4.ServiceNavigatorImpl
import app.navigation6.ServiceFragmentScreen
import app.nav2.NavSection
import app.recording.RecordingTicketViewModel
import app.screens2.HtmlScreen
import app.service.screens.ServiceScreenApi
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import place.navigation.PlaceScreen
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import velnevan.VelneVanViewModel

/**
 * Navigators bound in `app/di16/ScreensRouterModule.kt`, from App's Koin graph: the premium main page
 * sections' router (`app/navigation4/ServiceNavigatorImpl.kt`), the outages list's
 * (`ReportRouter`) and the key-issue recording's change page's (`DocumentNavigatorImpl`, whose
 * message page is `app/docs`).
 */
@RunWith(RobolectricTestRunner::class)
class SectionNavigatorsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        var resets = 0
        override fun setScreen(screen: Screen) { screens += screen }
        override fun resetNavigation() { resets++ }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun setUp() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        loadKoinModules(module { single<RootNavigator> { navigator } })
    }

    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    // The page's Compose texts and those of the views it holds (the message is an HtmlTextView).
    private fun texts(view: View): List<String> =
        (if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } else emptyList()) +
            (if (view is TextView) listOf(view.text.toString().trim()) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    @Test
    fun thePremiumSectionsRouterOpensTheServiceTheCatalogAndTheFallback() {
        val router = GlobalContext.get().get<ServiceScreenApi>()
        assertTrue(router is ServiceNavigatorImpl)
        router.showServiceScreen("svc-1", ServiceType.INFO, "Info", null)
        router.openBuyerCatalog()
        router.showDefault()
        assertEquals(
            listOf(ServiceFragmentScreen::class, SolsaNiaScreen::class, payment3.HomeScreen::class),
            navigator.screens.map { it::class }
        )
        assertEquals(SolsaNiaScreen(NavSection.CATALOG), navigator.screens[1])
    }

    @Test
    fun theOutagesListOpensTheClickedOutageAndClosesToTheStart() {
        val viewModel = GlobalContext.get().get<VelneVanViewModel>()
        viewModel.onItemClick("out-7")
        viewModel.onBackClick()
        assertEquals(PageScreen::class, navigator.screens.single()::class)
        assertEquals(1, navigator.resets)
    }

    @Test
    fun theRecordingsMessageOpensOnItsPageAndItsOfficeOnTheMap() {
        val viewModel = GlobalContext.get().get<RecordingTicketViewModel> { parametersOf("ki-4101", true) }
        awaitUntil(what = "the recording") { viewModel.stateFlow.value.data != null || navigator.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        viewModel.handleClose()
        viewModel.openOfficeOnMap(7)
        assertEquals(listOf(HtmlScreen::class, PlaceScreen::class), navigator.screens.map { it::class })

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup()
        val fragment = (navigator.screens.first() as FragmentScreen).createContentFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the message page") {
            texts(fragment.requireView()).containsAll(listOf("Message", "Bring your passport and the acceptance certificate."))
        }
    }
}
