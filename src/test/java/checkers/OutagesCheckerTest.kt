package checkers

import app.mainpage2.EmergencySectionRepository
import com.beldevia.data.model.domain.main_page.EmergencyEvent
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import com.beldevia.data.model.domain.emergency.OutagePeriod
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import mainpage.MainPageRefresher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

/** The main page's outages check: a change in the premise's outages refreshes the page's sections. */
@RunWith(RobolectricTestRunner::class)
class OutagesCheckerTest {
    private val none = EmergencySectionData(emptyList())
    private val one = EmergencySectionData(listOf(EmergencyEvent(1, "Water", OutagePeriod.Expired(Date(0)), "water", null)))

    private class Answers(vararg data: EmergencySectionData) : EmergencySectionRepository {
        private val queue = ArrayDeque(data.toList())
        override suspend fun getEmergencySection(): EmergencySectionData =
            if (queue.size > 1) queue.removeFirst() else queue.first()
    }

    @After
    fun tearDown() = stopKoin()

    private fun pageWithSection(scope: CoroutineScope, refreshes: AtomicInteger) = MainPageRefresher().apply {
        register(scope, "MainPage:EmergencySection", { refreshes.incrementAndGet() })
    }

    @Test
    fun onlyAChangeInTheOutagesRefreshesThePage() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val refreshes = AtomicInteger()
        val checker = OutagesCheckerImpl(Answers(none, none, one), pageWithSection(scope, refreshes))
        checker.checkOutages()
        checker.checkOutages()
        assertEquals("the first check and an unchanged one refresh nothing", 0, refreshes.get())
        checker.checkOutages()
        withTimeout(10_000) { while (refreshes.get() == 0) yield() }
        assertEquals(1, refreshes.get())
        scope.cancel()
    }

    @Test
    fun startCheckingRepeatsTheCheckWhileTheScopeLives() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val refreshes = AtomicInteger()
        val page = pageWithSection(CoroutineScope(Dispatchers.Unconfined), refreshes)
        OutagesCheckerImpl(Answers(none, one), page, intervalMillis = 1).startChecking(scope)
        withTimeout(10_000) { while (refreshes.get() == 0) yield() }
        scope.cancel()
        assertEquals(1, refreshes.get())
    }
}
