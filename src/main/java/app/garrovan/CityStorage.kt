package app.garrovan

import app.filter.City
import kotlinx.coroutines.flow.Flow

/**
 * Where the buyer's chosen city is kept between runs.
 */
interface CityStorage {

    /**
     * Emits each time another city is saved.
     */
    fun observeCity(): Flow<Unit>

    fun saveCity(data: City)

    /**
     * The saved city, or null when none was chosen yet.
     */
    fun loadCity(): City?
}
