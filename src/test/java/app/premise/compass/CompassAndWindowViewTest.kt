package app.premise.compass

import app.premise.config.AddressItem2
import app.premise.config.LazyDsl
import app.premise.config.RangeUi
import com.github.terrakok.cicerone.Screen
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import premise.PremiseWindowViewModel
import quavevia.GallerySectionViewModel
import testing.SeedServer
import testing.awaitUntil

/**
 * A catalogue premise card's gallery (App's Koin graph, the stand-in buyer GraphQL server): its
 * compass and window-view tabs come with the lot's pages, the compass tab opens the image viewer,
 * and the compass and window-view pages load the building's mini plan, streets and the lot's view.
 */
@RunWith(RobolectricTestRunner::class)
class CompassAndWindowViewTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val opened = mutableListOf<Screen>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGalleryOpensTheCompassAndTheWindowViewPagesOfTheLot() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { opened += screen }
                }
            }
        })
        val koin = GlobalContext.get()
        val gallery = koin.get<GallerySectionViewModel> { parametersOf("lot-7") }
        awaitUntil { gallery.state.value.pages != null }
        val pages = gallery.state.value.pages!!
        assertTrue(pages.layout.endsWith("/media/lot-7-plan.png"))
        assertTrue(pages.compass.endsWith("/media/building-2-miniplan.png"))
        assertTrue(pages.windows.endsWith("/media/lot-7-window.png"))
        gallery.showCompass()
        assertTrue(opened.single() is ImageViewerScreen)

        val compass = koin.get<PremiseCompassViewModel> { parametersOf("lot-7") }
        val window = koin.get<PremiseWindowViewModel> { parametersOf("lot-7") }
        awaitUntil { !compass.state.value.isLoading && !window.state.value.isLoading }
        val plan = compass.state.value.data!!
        assertEquals(30f, plan.azimuth)
        assertEquals(AddressItem2("Lenina street", "Mira avenue", "Park lane", "River embankment"), plan.streets)
        assertEquals(listOf(90f, 180f), plan.angles)
        assertEquals(LazyDsl(0.4f, 0.55f), plan.position)
        val view = window.state.value.data!!
        assertTrue(view.image.endsWith("/media/lot-7-window-large.png"))
        assertEquals(RangeUi(0.35f, 0.6f), view.position)
        assertEquals(listOf(120f, 160f), view.angles)
        assertEquals(
            setOf("PremiseImages", "PremiseCompass", "PremiseWindowView"),
            server.requests.mapNotNull { it.operationName }.toSet(),
        )
    }
}
