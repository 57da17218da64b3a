package namechange

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import java.io.File

/**
 * Renaming a premise from its page (NameChangeViewModel on App's Koin graph): the new name goes to
 * the server; a failed request leaves the form ready to save again.
 */
@RunWith(RobolectricTestRunner::class)
class PremiseRenameTest {
    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private val seed get() = server.dir
        // A copy of the example seed, so a test can take the rename's answer away.
        @ClassRule @JvmField val server = SeedServer(copy = true)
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

    @Test
    fun typingBackTheCurrentNameShowsItAndTurnsSavingOff() {
        val viewModel = GlobalContext.get().get<NameChangeViewModel> { parametersOf("Flat 12", PREMISE, "premise") }
        viewModel.updateName("Flat 1")
        viewModel.updateName("Flat 12")

        assertEquals("Flat 12", viewModel.uiState.value.name)
        assertFalse(viewModel.uiState.value.savingAvailable)
    }
}
