package paging

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification list's pager: the first page replaces the list, each next page is appended and
 * handed out alone, and a failed first page is reported and fetched again on retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageDataLoaderTest {

    private val pages = mapOf(1 to PageData(listOf("a", "b"), 2), 2 to PageData(listOf("c"), null))

    @Test
    fun firstPageThenNextPageAppendedUntilTheLast() = runTest {
        val scope = CoroutineScope(coroutineContext + Job())
        val fetched = mutableListOf<Int>()
        val loader = PageDataLoader(scope, 1) { key -> delay(10); fetched += key; pages.getValue(key) }

        assertEquals(listOf("a", "b"), loader.getItems().filterNotNull().first { it.isNotEmpty() })
        loader.restoreState()
        assertEquals(listOf("c"), loader.getResult().filterNotNull().first().content)
        assertEquals(listOf("a", "b", "c"), loader.getItems().first())
        loader.restoreState()
        advanceUntilIdle()
        assertEquals(listOf(1, 2), fetched)
        scope.cancel()
    }

    @Test
    fun failedFirstPageIsReportedAndRetried() = runTest {
        val scope = CoroutineScope(coroutineContext + Job())
        var calls = 0
        val loader = PageDataLoader(scope, 1) { key ->
            delay(10)
            if (++calls == 1) throw IllegalStateException("offline")
            pages.getValue(key)
        }

        assertEquals("offline", loader.filteredResults().first().message)
        loader.clearError()
        assertEquals(listOf("a", "b"), loader.getItems().filterNotNull().first { it.isNotEmpty() })
        scope.cancel()
    }
}
