package parking

import app.filter.CategoryFilter
import parking.model.Parking

/**
 * One parking place (or pantry) of the catalog by id and category.
 */
interface ParkingRepository {
    suspend fun getParkingInfo(id: String, filter: CategoryFilter): Parking
}
