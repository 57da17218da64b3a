package app.history2

import app.city.City

/**
 * The buyer's cities for the city list, and the saving of the chosen one.
 */
interface BuyerService {
    suspend fun fetchCities(): List<City>

    suspend fun saveCity(city: City)
}
