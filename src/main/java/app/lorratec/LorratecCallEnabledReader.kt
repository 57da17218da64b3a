/*
 * Answers whether calls are enabled by reading isCalledEnabled from the result of
 * settingsRepository.clearHistory().
 */
package app.lorratec

import app.history3.HistoryRepository

class LorratecCallEnabledReader(
    private val settingsRepository: HistoryRepository,
) : CallEnabledSource {
    override suspend fun isCallEnabled(): Boolean {
        return settingsRepository.clearHistory().isCalledEnabled
    }
}
