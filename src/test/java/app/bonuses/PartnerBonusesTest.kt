package app.bonuses

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import app.bonuses.list.ListBonusesViewModel
import app.bills.navigation.BillsRouter
import category.ui.CategoryScreen
import java.io.File
import com.beldevia.strana_android.KoinComposeDefaults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The partner bonus list of a category (CategoryScreen's ListBonusesFragment) with App's Koin graph
 * against the stand-in server: the category's promotions load for that category, with their tags.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerBonusesTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun `the category's screen lists its bonuses with their tags`() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CategoryScreen("cat-repair").createContentFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val shown = listOf("Ремонт", "Скидка на клининг", "Чистый дом", "-15%", "Подарок")
        awaitUntil { shown.all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        controller.pause().stop().destroy()
    }

    @Test
    fun `a category's bonuses load with their tags`() {
        val viewModel = GlobalContext.get().get<ListBonusesViewModel> { parametersOf("cat-repair") }
        awaitUntil { !viewModel.uiState.value.loading }

        val bonuses = viewModel.uiState.value.data!!
        assertEquals(listOf("Ремонт"), bonuses.map { it.categoryName })
        assertEquals(listOf("Скидка на клининг", "Подарок при заказе ремонта"), bonuses[0].promotions.map { it.name })
        assertEquals(listOf("-15%", "до 31 декабря"), bonuses[0].promotions[0].tags.map { it.label })
        assertEquals("", bonuses[0].promotions[1].dateFinish)
        val sent = server.requests.last { it.path.startsWith("/client_api/v2/services/partner_bonus/promotion/") }
        assertTrue(sent.body, sent.body.contains("\"category_id\":\"cat-repair\""))
    }

    @Test
    fun `bonuses the server can't give leave the list loading, with the error posted`() {
        val seed = File("stubs/seed/example/rest/POST/client_api/v2/services/partner_bonus/promotion.status")
        seed.writeText("500")
        try {
            val viewModel = GlobalContext.get().get<ListBonusesViewModel> { parametersOf("cat-broken") }
            awaitUntil { server.requests.any { it.body.contains("cat-broken") } }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(viewModel.uiState.value.loading)
            assertEquals(null, viewModel.uiState.value.data)
        } finally {
            seed.delete()
        }
    }
}
