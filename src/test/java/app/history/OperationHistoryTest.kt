package app.history

import empty.EmptyScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The loyalty checkout's "operations" link opens the operation history (`empty.EmptyScreen`); its view model, from App's
 * Koin graph, loads the operations from the stand-in server and groups them by day.
 */
@RunWith(RobolectricTestRunner::class)
class OperationHistoryTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun historyScreenLoadsTheOperationsGroupedByDay() {
        assertTrue(EmptyScreen.createContentFragment() is OperationHistoryScreen)

        val viewModel = GlobalContext.get().get<OperationHistoryViewModel>()
        awaitUntil(timeoutSeconds = 20) { !viewModel.uiState.value.isLoading }

        val groups = viewModel.uiState.value.items
        assertEquals(2, groups.size)
        assertEquals(listOf(2, 1), groups.map { it.items.size })
        assertEquals("Payment of the December bill", groups.first().items.first().operationName)
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/loyalty/operation_history/") })
    }
}
