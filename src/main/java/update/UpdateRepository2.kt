/*
 * Handles update checks. The last check date is read from and written to a local store.
 * fetchUpdateInfo asks the API for software info using the app's current version and maps the
 * reply to the domain model.
 */
package update

import app.api.ClientApi
import app.config2.ConfigsProvider
import app.updatecheck.UpdateDateStore
import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import com.beldevia.data.model.mappers.update.toDomain
import com.beldevia.data.model.network.update.UpdateInfoForUpdateNt
import java.util.Date

class UpdateRepository2(
    private val api: ClientApi,
    private val localConfigProvider: ConfigsProvider,
    private val updateStorage: UpdateDateStore
) : UpdateRepository {

    override fun setLastCheckDate(date: Date) {
        updateStorage.setLastCheckDate(date)
    }

    override fun getLastCheckDate(): Date? {
        // Nullable, so callers must handle the case where the store returns no date.
        return updateStorage.getLastCheckDate()
    }

    override suspend fun fetchUpdateInfo(): SmartSoftwareInfo {
        // Each call makes a new request, and the result is not saved here.
        return api.getSoftwareInfo(
            UpdateInfoForUpdateNt(localConfigProvider.getAppVersion())
        ).toDomain()
    }
}
