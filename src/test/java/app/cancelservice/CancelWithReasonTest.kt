package app.cancelservice

import app.resources2.ViewModelCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The cancel dialog's model with App's Koin graph against the stand-in server: it shows the
 * request's reasons from the server, cannot be confirmed before a reason is picked, and posts the
 * picked reason with the comment under the dialog's tag.
 */
@RunWith(RobolectricTestRunner::class)
class CancelWithReasonTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(timeoutSeconds = 20, condition = condition)

    @Test
    fun `the request is cancelled only with a picked reason, which goes out with the comment`() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<CancelServiceViewModel> { parametersOf("cancel-tag", "t-7", true) }
        waitFor { !viewModel.loadingFlow.value }
        val reasons = viewModel.reasonsFlow.value!!
        assertEquals(listOf("I changed my mind", "Solved it myself"), reasons.map { it.reason.name })

        // Without a picked reason the dialog can't be confirmed.
        assertFalse(viewModel.confirmEnabledFlow.value)
        val result = koin.get<ViewModelCache>().getViewModel<CancelRequestEvent>(CancelRequestEvent::class.java.name, "cancel-tag")
        assertNull(result.value)

        viewModel.selectReason(reasons[1])
        assertTrue(viewModel.confirmEnabledFlow.value)
        viewModel.setComment("Fixed the tap")
        viewModel.confirmCancel()
        waitFor { result.value != null }
        val event = result.value!!.getContentIfNotHandled() as CancelRequestEvent.RequestCanceled
        assertEquals(Triple("t-7", "solved", "Fixed the tap"), Triple(event.ticketId, event.selectedReason?.code, event.userComment))
    }
}
