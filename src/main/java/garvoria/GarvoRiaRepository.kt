/*
 * Serves GarvoRia settings for the selected property from a local store and falls back to the API
 * when nothing is stored. getSettings returns the stored copy when present and otherwise calls
 * sync. sync builds a request from the selected property's id, maps the reply to the domain model
 * and saves it, so later reads come from the store. The other getters pass store values straight
 * through.
 */
package garvoria

import app.api.ClientApi
import app.db.migrations.PropertyDao
import app.garvoria.GarvoRiaStore
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.intercom_tablet.GarvoRia
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.lorratec_tablet.GarvoRiaBody
import logging.Logger

class GarvoRiaRepository(
    private val api: ClientApi,
    private val propertyDao: PropertyDao,
    private val storage: GarvoRiaStore
) : SyncService {


    override fun clear() {
        storage.clear()
        Logger.withTag("intercom_ats").info("Settings storage cleared")
    }

    override fun getMaxReconnectAttempts(): Int {
        // Returns the store's revision as is.
        return storage.getRevision()
    }

    override suspend fun getSettings(): GarvoRia {
        val settings = storage.getSettings()
        // A null stored value triggers a network sync, which throws PremiseNotSelectedException if
        // no property is selected.
        return settings ?: sync()
    }

    override fun getReadTimeoutMillis(): Long {
        return storage.getUpdatedAt()
    }

    override fun getReconnectDelaySeconds(): Long {
        return storage.getExpiresAt()
    }

    override suspend fun sync(): GarvoRia {
        // Throws before any network call when no property is selected.
        val propertyId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()

        val body = GarvoRiaBody(propertyId)

        return api.getGarvoRia(body)
            .toDomain().also {
                // Saves only after a successful call and mapping, so a failure in either leaves
                // the store unchanged.
                storage.save(it)
            }
    }
}
