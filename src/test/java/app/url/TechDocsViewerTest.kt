package app.url

import app.bundle.FragmentScreen
import app.pdfviewer.PdfViewerFragment
import imageviewer2.ImageViewerScreen
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import taldalia.TaldaLiaViewModel
import testing.awaitUntil

/**
 * The premise's technical documents on App's Koin graph against the stand-in server: a PDF opens in
 * the PDF viewer (through the bound document router and UrlScreen), a photo in the image viewer.
 */
@RunWith(RobolectricTestRunner::class)
class TechDocsViewerTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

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
    fun aPdfOpensInThePdfViewerAndAPhotoInTheImageViewer() {
        val viewModel = GlobalContext.get().get<TaldaLiaViewModel> {
            parametersOf("Documents", "5d0c6f2e-0000-4000-8000-000000000101", "tech")
        }
        awaitUntil { viewModel.uiState.value.docs.isNotEmpty() }
        val docs = viewModel.uiState.value.docs

        docs.forEach(viewModel::openDoc)

        val pdf = navigator.screens[0] as UrlScreen
        val args = (pdf as FragmentScreen).createContentFragment().also { assertTrue(it is PdfViewerFragment) }.requireArguments()
        assertEquals(docs[0].url, args.getString("image_url"))
        assertEquals(false, args.getBoolean("is_local_file", true))
        assertTrue(navigator.screens[1] is ImageViewerScreen)
    }
}
