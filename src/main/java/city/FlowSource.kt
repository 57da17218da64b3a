package city

import app.catalog.sort.PremisesList
import app.catalog.sort.SortOption
import app.filter.City
import app.filter.FilterData
import kotlinx.coroutines.flow.Flow

/**
 * Only observe returns directly; load, refresh and update may suspend.
 */
interface FlowSource {
    fun observe(): Flow<*>

    suspend fun load(query: String?)

    suspend fun refresh(): City

    suspend fun update(filterData: FilterData, query: String?, sort: SortOption?): PremisesList
}
