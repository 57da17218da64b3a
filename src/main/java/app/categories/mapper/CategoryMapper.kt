/*
 * Builds City items from the cities query result and marks one as selected: the one whose id
 * equals currentCityId or, when that is null, the query's current city.
 */
package app.categories.mapper

import app.city.City
import app.graphql.queries.CitiesListWithCurrentQuery

internal fun CitiesListWithCurrentQuery.Data.toCategoryItems(currentCityId: String?): List<City> {
    // Throws when currentCity is null and currentCityId is not given.
    val defaultCityId by lazy { requireNotNull(currentCity).id }
    val selectedId = currentCityId ?: defaultCityId
    // Null edges are skipped, and a missing cities list or edge list gives an empty list.
    return allCities?.edges?.mapToCategoryItems(selectedId) ?: emptyList()
}

private fun List<CitiesListWithCurrentQuery.Edge?>.mapToCategoryItems(currentCityId: String) =
    mapNotNull { it?.toSelectableItem(currentCityId) }

private fun CitiesListWithCurrentQuery.Edge.toSelectableItem(currentCityId: String): City {
    // A non-null edge whose node is null throws IllegalArgumentException and aborts the whole
    // mapping.
    val city = requireNotNull(node)
    return City(
        id = city.id,
        name = city.name,
        slug = city.slug,
        isSelected = city.id == currentCityId,
    )
}
