package checkers

import app.mainpage2.EmergencySectionRepository
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2
import ui.pullrefresh.Refresher

/**
 * Checks the selected premise's outages (the emergency banner's source). When they differ from
 * the last check, the page is refreshed so its emergency section shows them; [startChecking]
 * repeats the check every [intervalMillis] while its scope lives.
 */
class OutagesCheckerImpl(
    private val repository: EmergencySectionRepository,
    private val refresher: Refresher,
    private val intervalMillis: Long = 60_000L,
) : OutagesChecker {
    private var last: EmergencySectionData? = null

    override fun startChecking(scope: CoroutineScope) {
        scope.launch {
            while (isActive) {
                runCatching { checkOutages() }.onFailure { Logger2.d(it) }
                delay(intervalMillis)
            }
        }
    }

    override suspend fun checkOutages() {
        val current = repository.getEmergencySection()
        val previous = last
        last = current
        if (previous != null && previous != current) refresher.requireRefresh()
    }
}
