package app.pdfviewer

import android.os.Looper
import java.io.File
import java.nio.file.Files
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The PDF viewer's view model from App's Koin graph: a document on the stand-in server is
 * downloaded and shown, a local one opens as it is, and a document the server lacks is reported.
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url
    }

    private class Recorder : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(url: String, isLocalFile: Boolean) =
        GlobalContext.get().get<PdfViewModel> { parametersOf(url, isLocalFile) }

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        timeoutSeconds = 20, step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    @Test
    fun documentFromTheServerIsDownloadedAndShown() {
        val viewModel = viewModel(base.resolve("media/docs/rules.pdf")!!.toString(), false)
        idleUntil { viewModel.state.value.file != null }
        assertEquals(File("stubs/seed/example/rest/GET/media/docs/rules.pdf.json").readText(), viewModel.state.value.file!!.readText())
        assertEquals(false, viewModel.state.value.loading)
    }

    @Test
    fun localDocumentOpensAsItIs() {
        val local = Files.createTempFile("doc", ".pdf").toFile()
        val viewModel = viewModel(local.path, true)
        idleUntil { viewModel.state.value.file != null }
        assertEquals(local, viewModel.state.value.file)
    }

    @Test
    fun documentTheServerLacksIsReported() {
        val viewModel = viewModel(base.resolve("media/docs/missing.pdf")!!.toString(), false)
        idleUntil { navigator.errors.isNotEmpty() }
        assertEquals(null, viewModel.state.value.file)
    }
}
