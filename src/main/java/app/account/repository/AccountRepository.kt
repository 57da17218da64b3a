package app.account.repository

import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.premise.PremiseDetail
import kotlinx.coroutines.flow.Flow
import premises.PremiseRepository

/**
 * The user's premises (properties): the selected one, the list from the server, and the account
 * of a premise.
 */
interface AccountRepository : PremiseRepository {

    suspend fun login(premiseId: String?): String

    fun sessionFlow(): Flow<String>

    suspend fun register(name: String, additionalName: String)

    suspend fun requestCode(premiseId: String): PremiseDetail

    suspend fun verifyCode(premiseId: String)

    fun propertyFlow(): Flow<Property>

    suspend fun refreshSelectedProperty(): Property?

    suspend fun fetchProfile(): Property

    suspend fun getSelectedProperty(): Property?

    suspend fun updateProperty(property: Property)

    suspend fun syncSettings(): List<Property>
}
