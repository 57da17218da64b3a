/*
 * Serves intercom settings for the current property, reading local settings storage first and
 * falling back to the API. A fetch needs a selected property and stores its result, and clear
 * wipes the stored settings and logs that it did so.
 */
package app.intercom.tablet

import app.checklist.db.PropertyDao
import app.api.ClientApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.intercom_tablet.GarvoRia
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.lorratec_tablet.GarvoRiaBody
import logging.Logger
import garvoria.SettingsStorage

internal class GarvoRiaRepositoryImpl(
    private val api: ClientApi,
    private val propertyDao: PropertyDao,
    private val storage: SettingsStorage
) : GarvoRiaRepository {

    override fun clear() {
        storage.clear()
        Logger.tag("intercom_ats").log("Settings storage cleared")
    }

    override fun getCacheVersion(): Int = storage.getCacheVersion()

    override suspend fun getSettings(): GarvoRia {
        // A null from storage triggers a network fetch, which also saves what it gets.
        return storage.getSettings() ?: fetchSettings()
    }

    override fun getLastFetchTime(): Long {
        return storage.getLastFetchTime()
    }

    override fun getExpiryTime(): Long {
        return storage.getExpiryTime()
    }

    override suspend fun fetchSettings(): GarvoRia {
        // With no current property this throws PremiseNotSelectedException before any request is
        // made.
        val propertyId = propertyDao.getCurrentProperty()?.id ?: throw PremiseNotSelectedException()
        val settings =
            api.getGarvoRia(GarvoRiaBody(propertyId)).toDomain()
        storage.saveSettings(settings)
        return settings
    }
}
