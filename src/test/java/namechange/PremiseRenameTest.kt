package namechange

import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.nio.file.Files

/**
 * Renaming a premise from its page (NameChangeViewModel on App's Koin graph): the new name goes to
 * the server; a failed request leaves the form ready to save again.
 */
@RunWith(RobolectricTestRunner::class)
class PremiseRenameTest {
    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private lateinit var seed: File
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A copy of the example seed, so a test can take the rename's answer away.
            seed = Files.createTempDirectory("rename-seed").toFile()
            File("stubs/seed/example").copyRecursively(seed)
            server = StubServer(seed)
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            seed.deleteRecursively()
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T : Any> await(read: () -> T?): T = testing.awaitValue(read = read)

    private fun rename(): NameChangeViewModel {
        val viewModel = GlobalContext.get().get<NameChangeViewModel> { parametersOf("Flat 12", PREMISE, "premise") }
        viewModel.updateName("Home")
        assertTrue(viewModel.uiState.value.savingAvailable)
        viewModel.saveName("Home")
        return viewModel
    }

    @Test
    fun theNewNameIsSentForThePremise() {
        rename()
        val sent = await { server.requests.firstOrNull { it.path.contains("premise_user_name") } }

        assertEquals("POST", sent.method)
        assertTrue(sent.body, sent.body.contains("\"premise_id\":\"$PREMISE\"") && sent.body.contains("\"custom_name\":\"Home\""))
    }

    @Test
    fun aFailedRenameStopsLoadingAndLetsTheUserSaveAgain() {
        // Without its seed file the rename is answered 404.
        File(seed, "rest/POST/client_api/v2/premises/premise_user_name.json").delete()
        val viewModel = rename()
        await { server.requests.firstOrNull { it.path.contains("premise_user_name") } }
        val state = await { viewModel.uiState.value.takeIf { !it.loading } }

        assertEquals("Home", state.name)
        assertTrue(state.savingAvailable)
    }
}
