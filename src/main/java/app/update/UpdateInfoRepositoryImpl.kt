/*
 * Keeps the date of the last update check in local storage and asks the API for software info. The
 * request carries the app version from build configuration, and the reply is mapped to the domain
 * model.
 */
package app.update

import app.api.ClientApi
import com.beldevia.data.model.mappers.update.toDomain
import com.beldevia.data.model.network.update.UpdateInfoForUpdateNt
import config.BuildConfigsProvider
import java.util.Date
import updateinfo.UpdateInfoStorage

/**
 * @property [api] Апи-сервис
 * @property [updateStorage] Хранилище
 */
internal class UpdateInfoRepositoryImpl(
    private val api: ClientApi,
    private val localConfigProvider: BuildConfigsProvider,
    private val updateStorage: UpdateInfoStorage
) : UpdateInfoRepository {

    override fun saveLastCheckDate(date: Date) = updateStorage.saveLastCheckDate(date)

    override fun getLastCheckDate(): Date = updateStorage.getLastCheckDate()

    /**
     * Each call makes a new request, and nothing here caches the result.
     */
    override suspend fun fetchSoftwareInfo() = api.getSoftwareInfo(
        UpdateInfoForUpdateNt(localConfigProvider.getAppVersion())
    ).toDomain()
}
