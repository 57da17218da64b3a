package categories_page

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.bonuses.list.ListBonusesFragment
import com.beldevia.strana_android.R
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil

/**
 * The services tab's partner bonus category, on App's Koin graph against the stand-in server: tapped on
 * the tab, the main router opens its bonus list over the tab with the seed's bonuses; a bonus opens its
 * page with the seed's details, and back returns to the list, then to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerBonusCategoryTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aPartnerBonusCategoryOpensItsBonusListAndBackReturnsToTheTab() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_services"))
        awaitUntil(step = { compose.waitForIdle() }, what = "the tab's categories") {
            compose.onAllNodesWithText("Partner offers").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onAllNodesWithText("Partner offers").onFirst().performClick()
        awaitUntil(what = "the category's bonus list") { page.top() is ListBonusesFragment }
        assertEquals("cat-2", page.top()!!.requireArguments().getString("arg_category_id"))
        val shows = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        awaitUntil(step = { compose.waitForIdle() }, what = "the seed's bonuses") { shows("Скидка на клининг") && shows("Мастер на час") }

        compose.onAllNodesWithText("Скидка на клининг").onFirst().performClick()
        awaitUntil(step = { compose.waitForIdle() }, what = "the bonus's page") { shows("Уборка квартир") }
        val sent = server.requests.last { it.path == "/client_api/v2/services/partner_bonus/promotion/detail/" }
        assertEquals("{\"promotion_id\":\"promo-1\"}", sent.body)

        page.back()
        awaitUntil(what = "back on the list") { page.top() is ListBonusesFragment }
        page.back()
        awaitUntil(what = "back on the tab") {
            page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is CategoriesPageFragment
        }
    }
}
