/*
 * Answers whether a property is selected and what the stored city's name is.
 */
package app.premise9

import app.account.repository.AccountRepository
import app.garrovan.CityStorage

class PremiseAvailabilityChecker(
    private val premiseRepository: AccountRepository,
    private val cityStorage: CityStorage,
) : PremiseChecker {
    override suspend fun hasPremise() = premiseRepository.getSelectedProperty() != null

    /**
     * Gives "" when no city is stored.
     */
    override fun getCityName() = cityStorage.loadCity()?.name.orEmpty()
}
