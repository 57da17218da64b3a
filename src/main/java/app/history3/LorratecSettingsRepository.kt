package app.history3

import android.content.Context
import app.account.repository.AccountRepository
import app.api.ClientApi
import retrofit2.await
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingCallingEnabledNt
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingTimeEndNt
import platform.PlatformServices
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LorratecSettingsRepository(
    private val context: Context,
    private val premiseRepository: AccountRepository,
    private val api: ClientApi
) : HistoryRepository {
    override suspend fun clearHistory() =
        api.getBelviNixSetting(premiseRepository.fetchProfile().id).toDomain()

    /**
     * A null date sends a null timeEnd, and any other date goes through formatUtc first.
     */
    override suspend fun fetchHistoryFrom(date: Date?) {
        api.setBelviNixSetting(
            premiseRepository.fetchProfile().id,
            LorratecSettingTimeEndNt(
                timeEnd = date?.let { formatUtc(date) }
            )
        ).await()
    }

    override suspend fun refresh(): Boolean = PlatformServices.from(context).notificationStatus()

    override suspend fun fetchHistory(enabled: Boolean) {
        api.switchBelviNixSetting(
            premiseRepository.fetchProfile().id,
            LorratecSettingCallingEnabledNt(enabled)
        ).await()
    }

    /**
     * Форматирует дату в UTC по шаблону `yyyy-MM-dd'T'HH:mm:ssZZZZZ`.
     * - `yyyy` - год.
     * - `MM` - месяц.
     * - `dd` - день.
     * - `HH` - час (24-часовой формат).
     * - `mm` - минуты.
     * - `ss` - секунды.
     * - `ZZZZZ` - смещение от UTC.
     */
    private fun formatUtc(date: Date): String {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared.
        // Locale.US fixes the digits and format symbols.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
        // Without this, the time and offset would follow the device's default time zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    companion object
}
