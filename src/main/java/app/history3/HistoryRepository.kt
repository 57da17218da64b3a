package app.history3

import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import java.util.Date

/**
 * Methods follow the Kotlin suspend convention (in Java form: Continuation last, Object returned).
 */
interface HistoryRepository {
  suspend fun clearHistory(): LorratecSetting

  suspend fun fetchHistory(enabled: Boolean)

  suspend fun fetchHistoryFrom(date: Date?)

  suspend fun refresh(): Boolean
}
