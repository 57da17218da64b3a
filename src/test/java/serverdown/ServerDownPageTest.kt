package serverdown

import app.account.repository.AccountRepository
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import mainpage.PremiseSelectViewModel
import meters.MetersSectionViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import readiness_status.ReadinessStatusSectionViewModel
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitUntil

/**
 * The server-down page from the main page (App's Koin graph): when the server does not answer, a
 * refresh in which every section of the page fails makes the page's router
 * (mainpage2.MainScreenRouter.openHistory) open the server-down page on the root navigator; its back
 * leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerDownPageTest {
    companion object {
        private lateinit var server: StubServer
        private var running = false

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
            running = true
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            if (running) server.shutdown()
        }
    }

    private lateinit var screen: ScreenActivity
    private val activity get() = screen.activity

    @Before
    fun openApp() = runBlocking {
        // The server-down page is a Compose page shown in the activity.
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        screen = ScreenActivity(koin.get())
    }

    @After
    fun tearDown() {
        try {
            screen.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aRefreshWhileTheServerIsDownOpensTheServerDownPage() {
        server.shutdown()
        running = false
        // The page, as its fragment's scope holds it, with two of its sections; a pull to refresh
        // (and the refresh the network's availability may start) fails in every section.
        val page = GlobalContext.get().createScope<MainPageFragment>("page")
        val main = page.get<PremiseSelectViewModel> { parametersOf(null) }
        page.get<ReadinessStatusSectionViewModel>()
        page.get<MetersSectionViewModel>()
        main.refresh()
        awaitUntil(step = { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }) {
            activity.supportFragmentManager.fragments.any { it is ServerDownFragment }
        }

        GlobalContext.get().get<ServerDownInfoViewModel>().popScreen()
        awaitUntil { activity.supportFragmentManager.fragments.none { it is ServerDownFragment } }
    }
}
