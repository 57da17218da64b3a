package loyalty.bonus

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.account.repository.AccountRepository
import java.io.File
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitUntil

/**
 * The loyalty programme's screen as the "loyalty" link and the main page's loyalty service open it
 * (`ScreensRouter.loyaltyScreen`), on App's Koin graph against the stand-in server: its overview
 * shows the current premise's bonus balance from the server.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun theLoyaltyScreenShowsTheBonusBalance() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        koin.get<RootNavigator>().setScreen(koin.get<app.zenrevio.ScreensRouter>().loyaltyScreen())
        awaitUntil(what = "the loyalty screen") { page.shown() == NorviRioFragment::class.java.name }
        // 1250 points in the seed, printed with a group separator.
        awaitUntil(step = { compose.waitForIdle() }, what = "the balance") {
            compose.onAllNodesWithText("250", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
