package obsavia

import androidx.test.core.app.ApplicationProvider
import app.braravel.toImageSource
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.zalratia.BraraVelType
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import com.github.terrakok.cicerone.Screen
import image.viewer.ImageViewerFragment
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The report gallery on App's Koin graph: a photo opens in the image viewer, titled before/after. */
@RunWith(RobolectricTestRunner::class)
class GalleryImageTest {
    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        override fun setScreen(screen: Screen) { screens += screen }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPhotoOpensInTheImageViewerWithItsBeforeAfterTitle() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = GlobalContext.get().get<GalleryViewModel>()
        val photo = GalleryImageInfo("https://media.example/report/hall.jpg", "Hall", BraraVelType.AFTER)

        viewModel.openImage(photo, context)

        val screen = navigator.screens.single()
        assertTrue(screen is ImageViewerScreen)
        val fragment = (screen as FragmentScreen).createContentFragment()
        assertTrue(fragment is ImageViewerFragment)
        val args = fragment.requireArguments()
        assertEquals(BraraVelType.AFTER.toImageSource().resolve(context), args.getString("image_title"))
        assertEquals(listOf(com.beldevia.data.model.domain.image_viewer.ViewerItem.Image(photo.url)), args.getSerializable("image_list_url"))
    }
}
