package app.premise5

import app.city.data.PriceRepository
import app.filter.CategoryFilter
import app.filter.SimilarData
import app.premise.NortaVia
import app.premise.PremisePrices
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premise.PremiseRouter

/** The catalog premise card: it loads the premise by article and pk and hands similar premises back. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelraTroViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun premise(pk: String, rooms: Int) = NortaVia(
        id = "id-$pk", article = "A-1", type = CategoryFilter.FLAT, rooms = rooms, area = 40f,
        building = "Building 1", buildingId = "b-1", address = "Street 1", presentation = "",
        currentLevel = 50, factDate = null, finishDate = null, finalPrice = 5_000_000L,
        originalPrice = null, replacedPrice = null, sold = false, features = emptyList(),
        project = "Project", projectSlug = "project", number = "12", floor = 3, maxFloor = 9,
        pk = pk, free = true,
    )

    private class Prices(val premises: List<NortaVia>) : PriceRepository {
        var asked: Triple<String, String, CategoryFilter>? = null
        override suspend fun getQuote(article: String, primaryKey: String, category: CategoryFilter): List<NortaVia> {
            asked = Triple(article, primaryKey, category)
            return premises
        }
        override suspend fun getPrices(
            premiseId: String, placements: List<String>?, preferential: Boolean, areas: List<Long>?, calculatorType: String?,
        ): PremisePrices? = null
        override fun getCurrencyCode() = "msk"
    }

    private object NoRouter : PremiseRouter {
        override fun openImages(position: Int, items: List<ViewerItem>) = Unit
        override fun openWebUrl(url: String) = Unit
        override fun openPaymentFlow(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) = Unit
        override fun openPaymentResult(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) = Unit
    }

    @Test
    fun loadsThePremiseOfItsPkAndHandsSimilarOnesBack() {
        val repository = Prices(listOf(premise("p1", rooms = 1), premise("p2", rooms = 2)))
        val results = ViewModelCache()
        val viewModel = TelraTroViewModel(
            "catalog", "A-1", "p2", CategoryFilter.FLAT, RootNavigator(), repository, NoRouter, results, null,
        )

        val state = viewModel.uiState.value
        assertEquals(Triple("A-1", "p2", CategoryFilter.FLAT), repository.asked)
        assertEquals("p2", state.currentPremise?.pk)
        assertFalse(state.loading)
        assertEquals(true, state.characteristics.isNotEmpty() && state.advantagesEnabled)

        viewModel.onConfirmClicked()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val handedBack = results.getViewModel<SimilarData>(SimilarData::class.java.name, "catalog").value?.content
        assertEquals(SimilarData(building = "b-1", room = 2), handedBack)
    }
}
