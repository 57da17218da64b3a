package cancelrequest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.fragment.screen.RecordFragmentScreen
import com.beldevia.strana_android.KoinComposeDefaults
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The bill-linked cancel screen's model (RecordFragmentScreen's CancelRequestFragment) with App's Koin
 * graph against the stand-in server: the appeal's reasons load, a reason that requires a comment
 * can't go without one, and the picked reason goes out with the comment.
 */
@RunWith(RobolectricTestRunner::class)
class BillCancelRequestTest {
    init {
        KoinComposeDefaults.reset()
    }

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun viewModel(appealId: String) =
        GlobalContext.get().get<CancelRequestViewModel> { parametersOf("bill-tag", "Счёт за май", appealId) }

    private fun sentCancels() = server.requests.filter { it.method == "POST" && it.path.startsWith("/client_api/v2/tickets/appeals/cancel/") }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the appeal's screen shows its name and the server's reasons`() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = RecordFragmentScreen("bill-tag", "Счёт за май", "appeal-bill-1").createContentFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        awaitUntil { texts(fragment.requireView()).containsAll(listOf("Счёт за май", "Оплатил другим способом", "Другая причина")) }
        controller.pause().stop().destroy()
    }

    @Test
    fun `a picked reason goes out with its required comment`() {
        val viewModel = viewModel("appeal-bill-1")
        awaitUntil { !viewModel.uiState.value.isLoading }
        val state = viewModel.uiState.value
        assertEquals("Счёт за май", state.name)
        assertEquals(listOf("Оплатил другим способом", "Другая причина"), state.items.map { it.reason.name })
        assertFalse(state.canProceed())

        viewModel.selectItem(state.items[1])
        assertTrue(viewModel.uiState.value.isReasonChecked)
        assertFalse(viewModel.uiState.value.canProceed())
        viewModel.setName("Счёт выставлен дважды")
        assertTrue(viewModel.uiState.value.canProceed())

        val before = sentCancels().size
        viewModel.submitCancelRequest()
        awaitUntil { sentCancels().size == before + 1 && !viewModel.uiState.value.pendingLoading }
        val body = sentCancels().last().body
        assertTrue(body, body.contains("\"appeal_id\":\"appeal-bill-1\""))
        assertTrue(body, body.contains("\"cancel_reason\":\"other\""))
        assertTrue(body, body.contains("\"cancel_comment\":\"Счёт выставлен дважды\""))
    }

    @Test
    fun `picking another reason keeps one checked, and an empty comment is left out`() {
        val viewModel = viewModel("appeal-bill-1")
        awaitUntil { !viewModel.uiState.value.isLoading }
        val items = viewModel.uiState.value.items
        viewModel.selectItem(items[1])
        viewModel.selectItem(items[0])
        assertEquals(listOf(true, false), viewModel.uiState.value.items.map { it.isChecked })
        assertTrue(viewModel.uiState.value.canProceed())

        val before = sentCancels().size
        viewModel.submitCancelRequest()
        awaitUntil { sentCancels().size == before + 1 }
        val body = sentCancels().last().body
        assertTrue(body, body.contains("\"cancel_reason\":\"paid_elsewhere\""))
        assertFalse(body, body.contains("cancel_comment\":\""))
    }

    @Test
    fun `reasons the server does not have end the loading with nothing to pick`() {
        val viewModel = viewModel("appeal-unknown")
        awaitUntil { !viewModel.uiState.value.isLoading }
        assertEquals(emptyList<Any>(), viewModel.uiState.value.items)
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/tickets/appeals/cancel_reason/appeal-unknown") && it.seedFile == null })
    }
}
