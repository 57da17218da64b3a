package update

import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import java.util.Date

/**
 * The app's software info from the server (latest and required builds, store link) and the date
 * of the last update check.
 */
interface UpdateRepository {
    fun setLastCheckDate(date: Date)

    fun getLastCheckDate(): Date?

    suspend fun fetchUpdateInfo(): SmartSoftwareInfo
}
