package loyalty.bonus

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.history.OperationHistoryScreen
import com.beldevia.strana_android.R
import feature.payments.PaymentsScreen
import mainpage.MainPageFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitText
import testing.awaitUntil
import testing.tap

/**
 * The loyalty programme's screen as the main page's bonus balance opens it (`MainScreenRouter.showMessage`),
 * on App's Koin graph against the stand-in server: its overview shows the current premise's bonus balance
 * from the server, and back returns to the main page's tab; its points banner opens the operation history.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivityWithTheFirstPremiseSelected() {
        page = ScreenActivity(GlobalContext.get().get())
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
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
    fun theMainPagesBonusBalanceOpensTheLoyaltyScreenAndBackReturnsToThePage() {
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_main"))
        // 1250 points in the seed, printed with a group separator: the main page's bonus balance.
        awaitUntil(step = { compose.waitForIdle() }, what = "the main page's balance") {
            compose.onAllNodesWithText("250", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("250", substring = true).onFirst().performClick()
        awaitUntil(what = "the loyalty screen") { page.top() is NorviRioFragment }
        awaitUntil(step = { compose.waitForIdle() }, what = "the balance") {
            compose.onAllNodesWithText("250", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        page.back()
        awaitUntil(what = "back on the main page") {
            page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is MainPageFragment
        }
    }

    @Test
    fun theOverviewsPointsBannerOpensTheOperationHistory() {
        koin.get<PaymentsScreen>().showMessage("loyalty")
        awaitUntil(what = "the loyalty screen") { page.top() is NorviRioFragment }
        compose.awaitText("Your points")
        compose.tap(compose.onAllNodesWithText("Your points").fetchSemanticsNodes().first())
        awaitUntil(what = "the operation history") { page.top() is OperationHistoryScreen }
    }
}
