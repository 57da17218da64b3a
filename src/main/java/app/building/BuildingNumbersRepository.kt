/*
 * Answers a search query by fetching building numbers from the API, mapping the response to models
 * and ordering them by their number.
 */
package app.building

import buildingnumber.api.BuildingNumberApi
import app.buildingnumber.mapper.toBuildingNumbers
import app.buildingnumber.model.BuildingNumber

class BuildingNumbersRepository(
    private val api: BuildingNumberApi,
) : SearchSource {

    override suspend fun search(query: String): List<BuildingNumber> {
        val response = api.fetchBuildingNumbers(query)

        // Sorting is stable, so entries with equal numbers keep the order the mapper produced.
        return response.toBuildingNumbers()
            .sortedWith(NumberComparator())
    }

    class NumberComparator : Comparator<BuildingNumber> {
        override fun compare(o1: BuildingNumber, o2: BuildingNumber): Int {
            return compareValues(o1.number, o2.number)
        }
    }
}
