/*
 * Implements CityRepository: city changes are read from CityStorage, and city details are fetched
 * from RemoteApi for the selected city and a slug, then converted with toCityDetails.
 */
package city2

import app.garrovan.CityStorage
import com.beldevia.data_buyer.exceptions.CityNotSelectedException
import model.toCityDetails
import remote.request.RemoteApi

class CityRepositoryImpl(
    private val cityStorage: CityStorage,
    private val service: RemoteApi,
) : CityRepository {

    override fun observeCity() = cityStorage.observeCity()

    /**
     * Throws CityNotSelectedException before any request when no city is selected.
     */
    override suspend fun fetchCityDetails(slug: String) =
        service.requestCityDetails(
            cityStorage.getSelectedCity()?.id ?: throw CityNotSelectedException(),
            slug,
            true,
        ).toCityDetails()
}
