/*
 * Bridges a remote client API and a local property DAO for premise data. Remote reads go through
 * api.getProperty or getUserProperties and are mapped to domain objects, and some are written back
 * with upsert. The selected row in the DAO decides which premise login, fetchProfile and
 * refreshSelectedProperty act on. A name change posts the new additional name to a shared flow
 * that sessionFlow exposes.
 */
package app.account.repository

import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.premise.PremiseDetail
import com.beldevia.data.model.mappers.toDb
import com.beldevia.data.model.mappers.toDetailDomain
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.premise_info.change_name.NameChangeDataNt
import app.network.AppIdResolver
import app.db.migrations.PropertyDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.net.awaitCall
import app.api.ClientApi

internal class PropertyRepositoryImpl(
    private val propertyDao: PropertyDao,
    private val api: ClientApi,
    private val applicationId: String
) : AccountRepository {

    /**
     * Has no replay or buffer, so an emit with no collector is dropped and later collectors miss
     * earlier names.
     */
    private val propertyFlow = MutableSharedFlow<String>()

    // Takes the account of the given premise, or of the selected one when no premise is given.
    override suspend fun login(premiseId: String?): String {
        val accountId = if (premiseId != null) {
            requestCode(premiseId).account?.id
        } else {
            getSelectedProperty()?.accountId
        }

        // Fails the same way whether the premise had no account or no property is selected.
        return accountId ?: throw IllegalArgumentException("account not found")
    }

    override fun sessionFlow(): Flow<String> = propertyFlow

    override suspend fun register(name: String, additionalName: String) {
        awaitCall(api.changePremiseUserName(NameChangeDataNt(name, additionalName)))
        propertyFlow.emit(additionalName)
    }

    override suspend fun requestCode(premiseId: String): PremiseDetail {
        val premise = api.getProperty(premiseId)
        return premise.toDetailDomain()
    }

    override suspend fun verifyCode(premiseId: String) {
        val premise = api.getProperty(premiseId)
        // Unlike requestCode, this stores the fetched premise locally.
        updateProperty(premise.toDomain())
    }

    override fun propertyFlow(): Flow<Property> {
        val propertyDbFlow = propertyDao.getProperty().filterNotNull()
        // Nulls from the DAO are skipped, and consecutive equal domain values are emitted only
        // once.
        return propertyDbFlow.map { it.toDomain() }.distinctUntilChanged()
    }

    override suspend fun refreshSelectedProperty(): Property? {
        // With nothing selected, returns null without calling the API.
        val uuid = propertyDao.getSelected()?.id ?: return null

        val premiseNt = api.getProperty(uuid)
        // Forces the flag so the upserted row stays the selected one.
        val premise = premiseNt.toDomain().copy(isSelected = true)

        propertyDao.upsert(premise.toDb())

        return premise
    }

    override suspend fun fetchProfile(): Property {
        val premise = propertyDao.getSelected()
        // Unlike getSelectedProperty, a missing selection throws instead of yielding null.
        return premise?.toDomain() ?: throw PremiseNotSelectedException()
    }

    override suspend fun getCurrentProperty(): Property = fetchProfile()

    override suspend fun getSelectedProperty(): Property? {
        return propertyDao.getSelected()?.toDomain()
    }

    override suspend fun updateProperty(property: Property) {
        propertyDao.upsert(property.toDb())
    }

    override suspend fun syncSettings(): List<Property> = withContext(Dispatchers.IO) {
        val selectedPremise = propertyDao.getSelected()
        val flavor = AppIdResolver.flavorOf(applicationId)
        val premisesNt = api.getUserProperties(flavor).results
        // Results are only returned, not stored. An item is flagged only if a selection exists and
        // the ids match, so a selected id "a" flags just the item with id "a".
        premisesNt.map { it.toDomain(selectedPremise != null && it.id == selectedPremise.id) }
    }

}
