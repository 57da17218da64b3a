package feedback.review

import app.geo.BuyerOfficeApi
import app.navigation6.ImageGalleryScreen
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The project page's card (`feedback.review.ReviewViewModel`, `section/card/composition/CardSectionUi.kt`)
 * on App's Koin graph against the stand-in server: the card of the project the page loaded, a tapped
 * image opening the gallery; before a project is loaded the card reports the error and stops loading.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewCardTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val opened = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordNavigation() = loadKoinModules(module {
        single<RootNavigator> {
            object : RootNavigator() {
                override fun setScreen(screen: Screen) { opened += screen }
                override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
            }
        }
    })

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCardShowsTheLoadedProjectAndATappedImageOpensTheGallery() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<BuyerOfficeApi>().loadProject("green-hill") }
        val viewModel = koin.get<ReviewViewModel>()
        awaitUntil { !viewModel.stateFlow.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val card = viewModel.stateFlow.value.data!!
        assertEquals(470, card.dayAhead)
        // The project's image; the seed's two gallery slides have no image and are left out.
        assertEquals(1, card.gallery.size)

        viewModel.onImageClicked(card.gallery[0], 0)
        assertTrue(opened.single() is ImageGalleryScreen)
    }

    @Test
    fun beforeAProjectIsLoadedTheCardReportsTheError() {
        val viewModel = GlobalContext.get().get<ReviewViewModel>()
        awaitUntil { errors.isNotEmpty() }
        awaitUntil { !viewModel.stateFlow.value.loading }
        assertNull(viewModel.stateFlow.value.data)
    }
}
