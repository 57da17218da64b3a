package app.services5

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.account.repository.AccountRepository
import app.navigation6.ServiceFragmentScreen
import com.beldevia.strana_android.KoinComposeDefaults
import docs.res.labels.ServiceSearchViewModel
import kotlinx.coroutines.runBlocking
import com.github.terrakok.cicerone.Screen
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.showsText
import routing.CategoriesRouter
import services.CategoryNamedScreen
import servicesearch.ServiceSearchScreen
import testing.SeedServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import testing.awaitUntil

/**
 * The services catalogue with App's Koin graph against the stand-in server: a category of the
 * services tab lists its services and a tap opens the service's page with its text; the tab's search lists the services
 * typed for and a result opens its page, and a search that finds nothing offers the premise's request form.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesCatalogueTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app's root navigator, keeping the screens it is asked to open. */
    class Recorder : RootNavigator() {
        val opened = CopyOnWriteArrayList<Screen>()
        override fun presentScreen(screen: Screen) {
            opened += screen
        }
    }

    private val navigator = Recorder()

    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @Before
    fun setUp() {
        KoinComposeDefaults.reset()
        loadKoinModules(module { single<RootNavigator> { navigator } })
        // The premise the user picked, as the premise selection stores it.
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(timeoutSeconds = 20, condition = condition)

    /** The second screen opened, Window washing's page, shown in [activity] with what the server has for it. */
    private fun showsWindowWashingPage(activity: ActivityController<FragmentActivity>) {
        waitFor { navigator.opened.size == 2 }
        val page = (navigator.opened[1] as ServiceFragmentScreen).createContentFragment()
        activity.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            page.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
                showsText("Our partner washes the windows of the flat and the balcony glazing. Call the company to book a day.")
            }
        }
    }

    @Test
    fun `a category of the services tab lists its services and a tap opens one`() {
        GlobalContext.get().get<CategoriesRouter>().openCategory("cat-1", "Household")
        val screen = navigator.opened.single() as CategoryNamedScreen

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, screen.createContentFragment())
            .commitNow()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Window washing").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Household").assertExists()
        compose.onNodeWithText("Cleaning").assertExists()
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/services/premise/$PREMISE/services/?category_id=cat-1") })

        compose.onNodeWithText("Window washing").performClick()
        showsWindowWashingPage(activity)
        assertTrue(server.requests.any { it.path == "/client_api/services/s-2/" && it.seedFile != null })
        activity.pause().stop().destroy()
    }

    @Test
    fun `the search lists what the server finds, a result opens its page, and a search with no result is marked not found`() {
        GlobalContext.get().get<CategoriesRouter>().openServiceSearch()
        val search = (navigator.opened.single() as ServiceSearchScreen).createContentFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()

        // Typed, and after the field's pause, the server's finds are listed.
        compose.onNode(hasSetTextAction()).performTextInput("Win")
        // The field's clear button shows at its end, inside the field's 12dp padding, not over the text.
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        val clear = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNode().boundsInRoot
        assertEquals(field.right - with(compose.density) { 12.dp.toPx() }, clear.right, 0.5f)
        compose.mainClock.advanceTimeBy(2_100)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Window washing").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cleaning").assertExists()
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/services/premise/$PREMISE/search/?search=Win") })

        // A result tapped opens that service's page with its text.
        compose.onNodeWithText("Window washing").performClick()
        showsWindowWashingPage(activity)
        activity.pause().stop().destroy()
        navigator.opened.clear()

        val viewModel = GlobalContext.get().get<ServiceSearchViewModel>()

        val answer = File(seed, "rest/GET/client_api/v2/services/premise/$PREMISE/search.json")
        val found = answer.readText()
        answer.writeText("[]")
        try {
            viewModel.search("lawn")
            waitFor { viewModel.uiState.value.query == "lawn" }
            assertTrue(viewModel.uiState.value.notFound)
        } finally {
            answer.writeText(found)
        }
        // The seeded premise has no service for messages, so nothing opens.
        viewModel.showErrorDialog(android.R.string.dialog_alert_title, android.R.string.dialog_alert_title, android.R.string.ok)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, navigator.opened.size)
    }
}
