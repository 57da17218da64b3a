package city2

import app.buyer.model.BuyerOffice
import kotlinx.coroutines.flow.Flow

/**
 * The sales offices screen's data (app.images.SelbeRexViewModel): the buyer's city changes, and the
 * offices of that city that sell a project. Written from its caller; [CityOfficesRepository] implements it.
 */
interface CityRepository {
    fun observeCityChanges(): Flow<Unit>

    suspend fun getOffices(projectId: String): List<BuyerOffice>
}
