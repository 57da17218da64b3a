/*
 * Stores and lists cities. saveCity copies a City into the storage model on the IO dispatcher, and
 * fetchCities asks the service for cities and maps them using the stored city's id.
 */
package app.history2

import app.banners.data.BannersRepository
import app.categories.mapper.toCategoryItems
import app.garrovan.CityStorage
import app.city.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryRepositoryImpl(
    private val service: BannersRepository,
    private val storage: CityStorage
) : BuyerService {
    override suspend fun saveCity(city: City) {
        withContext(Dispatchers.IO) {
            storage.saveCity(city.let {
                app.filter.City(
                    id = it.id,
                    name = it.name,
                    slug = it.slug
                )
            })
        }
    }

    override suspend fun fetchCities(): List<City> {
        val cachedCityId = storage.loadCity()?.id

        val data = service.fetchCities()
        // A null response yields an empty list, and the id passed on is null when no city is
        // stored.
        return data?.toCategoryItems(cachedCityId) ?: emptyList()
    }


}
