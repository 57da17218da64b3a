package quavevia

import app.data.remote.PremiseRepository
import app.premise.GalleryPages
import app.premise.config.PremiseCompassConfig
import app.premise.config.PremiseWindowViewConfig
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premise.PremiseRouter

/** The card's gallery: it loads the premise's pages and opens the viewer on the item tapped. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GallerySectionViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private class Pages(val pages: GalleryPages) : PremiseRepository {
        var asked: String? = null
        override suspend fun fetchPremise(premiseId: String): PremiseWindowViewConfig? = null
        override suspend fun getPremiseConfig(premiseId: String): PremiseCompassConfig? = null
        override suspend fun getGalleryPages(premiseId: String): GalleryPages {
            asked = premiseId
            return pages
        }
    }

    private class Viewer : PremiseRouter {
        var opened: Pair<Int, List<ViewerItem>>? = null
        override fun openImages(position: Int, items: List<ViewerItem>) { opened = position to items }
        override fun openWebUrl(url: String) = Unit
        override fun openPaymentFlow(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) = Unit
        override fun openPaymentResult(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) = Unit
    }

    @Test
    fun loadsThePremisePagesAndOpensTheViewerOnTheTappedOne() {
        val pages = GalleryPages(layout = "https://plan.png", tour = "", compass = "https://mini.png", windows = "https://view.png")
        val repository = Pages(pages)
        val viewer = Viewer()
        val viewModel = GallerySectionViewModel("p-1", repository, viewer, RootNavigator(), null)

        assertEquals("p-1", repository.asked)
        assertEquals(pages, viewModel.state.value.pages)

        viewModel.showMarker()
        val items = listOf(ViewerItem.Image("https://plan.png"), ViewerItem.Compass("p-1"), ViewerItem.Marker("p-1"))
        assertEquals(2 to items, viewer.opened)
        viewModel.showCompass()
        assertEquals(1 to items, viewer.opened)
    }
}
