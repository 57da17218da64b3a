package app.premise7

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.account.repository.AccountRepository
import app.navigation3.ScopeRouter
import app.service.screens.ServiceScreen
import app.service.screens.ServiceScreenApi
import cameras.main.CamerasMainPage
import com.github.terrakok.cicerone.Screen
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitText
import testing.awaitUntil
import testing.tap

/**
 * The premium main page from App's Koin graph against the stand-in server: with the premium
 * shareholder flag on, the pager's main tab opens it (ServiceScreen → PremiumFragment); it shows its
 * sections with the premise's address and debt from the seed; the question card opens the builder's
 * question service through the sections' router (a recording one in ServiceNavigatorImpl's place) and
 * the debt card the payment page through the page's container; the service section's cameras card opens the
 * cameras page.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var controller: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()
    private val routed = mutableListOf<String>()

    @After
    fun tearDown() {
        try {
            controller?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            stopKoin()
        }
    }

    /** A premium user who holds a share: the pager's main tab is the premium page, shown in an activity. */
    private fun openTheMainTab() {
        val screen = ScopeRouter().screenFor("scope_main", useCache = true, forceRefresh = true)
        assertSame(ServiceScreen.INSTANCE, screen)

        com.beldevia.strana_android.KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, screen.createFragment(FragmentFactory()))
            .commitNow()
    }

    @Test
    fun theMainTabOpensThePremiumPageWithItsSectionsAndTheQuestionCardReachesItsRouter() {
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val router = Proxy.newProxyInstance(ServiceScreenApi::class.java.classLoader, arrayOf(ServiceScreenApi::class.java)) { _, method, args ->
            routed += method.name + args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }.joinToString(prefix = "(", postfix = ")")
            if (method.returnType == java.lang.Boolean.TYPE) false else Unit
        } as ServiceScreenApi
        loadKoinModules(module {
            single { router }
            single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = tag == "fz_premium_main_shareholder_v1" } }
        })
        openTheMainTab()

        awaitUntil(what = "the question card shown") { compose.onAllNodesWithText("Ask a question").fetchSemanticsNodes().isNotEmpty() }
        // The header: the selected premise from the seed.
        awaitUntil(what = "the premise's address shown") { compose.onAllNodesWithText("Flat. 12", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ask a question").performClick()
        awaitUntil(what = "the question service opened") { routed.any { it.startsWith("showServiceScreen") } }
        assertEquals("showServiceScreen(builder-question-1, INFO, , null)", routed.first { it.startsWith("showServiceScreen") })

        // Further down the list: the resident services with the premise's debt.
        awaitUntil(what = "the debt shown") {
            runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("300,50 ₽", substring = true)) }.isSuccess
        }
        compose.onNodeWithText("Debt").assertExists()
        // The debt card opens the payment page through the page's container (ContainerEventsHolder).
        compose.onNodeWithText("300,50 ₽", substring = true).performClick()
        val container = ViewModelProvider(controller!!.get())[britelor.ScreenViewModel::class.java]
        assertEquals(britelor.Phase.Middle, container.dialogFlow.value)
    }

    @Test
    fun theServiceSectionsCamerasCardOpensTheCamerasPage() {
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val opened = mutableListOf<Screen>()
        loadKoinModules(module {
            single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { opened += screen } } }
            single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = tag == "fz_premium_main_shareholder_v1" } }
        })
        openTheMainTab()

        compose.awaitText("Security cameras")
        compose.tap(compose.onAllNodesWithText("Security cameras").fetchSemanticsNodes().first())
        assertSame(CamerasMainPage, opened.lastOrNull())
    }

    /**
     * With the premium v2 flag on, the page of a premise the builder still serves (the seed's flat 7)
     * is the extended one: its images-and-bonuses section shows the loyalty level from the stand-in
     * and its services section the premise's main-page services.
     */
    @Test
    fun withTheV2FlagTheBuildersPremiseShowsTheBonusesAndServicesSections() {
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            // The builder's flat becomes the selected premise, read from the stand-in as the page's header reads it.
            premises.updateProperty(premises.syncSettings().first().copy(id = "5d0c6f2e-0000-4000-8000-000000000102", isSelected = true))
            premises.refreshSelectedProperty()
        }
        loadKoinModules(module {
            single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = tag == "fz_premium_main_shareholder_v1" || tag == "fz_premium_main_v2" } }
        })
        openTheMainTab()

        awaitUntil(what = "the premise's address shown") { compose.onAllNodesWithText("Flat. 7", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The page's list is the first scrollable node; the services section adds its own row.
        awaitUntil(what = "the bonus level shown") {
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Silver")) }.isSuccess
        }
        awaitUntil(what = "the premise's services shown") {
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Kitchen installation")) }.isSuccess
        }
        compose.onNodeWithText("Storage room").assertExists()
    }
}
