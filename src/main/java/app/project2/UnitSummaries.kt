/*
 * Builds per-category summaries from ObjectsDataQuery data. For flats, parking, pantries and
 * commercial units, it reads the filter's count and the minimum of its full_final_price and area
 * range facets. It then keeps, in that fixed order, only the categories whose count is not zero.
 */
package app.project2

import facets.model.Filter
import app.filter.CategoryFilter
import app.graphql.queries.ObjectsDataQuery.Data as ObjectsData

// Minimum of the range of the facet with the given name, or 0 when there is none.
private fun Filter?.findNumericValue(name: String): Float {
    if (this == null) return 0f
    // Takes the first range facet whose name matches; a null facet list or null entries give no
    // match.
    val facet = facets?.firstOrNull { it?.onRangeFacetType?.name == name }
    return (facet?.onRangeFacetType?.range?.min ?: 0f).toFloat()
}

fun ObjectsData.toUnitSummaries(): List<ObjectData> {
    val flatFilter = flat?.filter
    val flatCount = flatFilter?.count ?: 0
    // The price minimum is truncated to Int, so 1999.9 becomes 1999.
    val flatMinPrice = flatFilter.findNumericValue("full_final_price").toInt()
    val flatMinArea = flatFilter.findNumericValue("area")

    val parkingFilter = parking?.filter
    val parkingCount = parkingFilter?.count ?: 0
    val parkingMinPrice = parkingFilter.findNumericValue("full_final_price").toInt()
    val parkingMinArea = parkingFilter.findNumericValue("area")

    val pantryFilter = pantry?.filter
    val pantryCount = pantryFilter?.count ?: 0
    val pantryMinPrice = pantryFilter.findNumericValue("full_final_price").toInt()
    val pantryMinArea = pantryFilter.findNumericValue("area")

    val commercialFilter = commercial?.filter
    val commercialCount = commercialFilter?.count ?: 0
    val commercialMinPrice = commercialFilter.findNumericValue("full_final_price").toInt()
    val commercialMinArea = commercialFilter.findNumericValue("area")

    val objectsData: List<ObjectData> = listOf(
        ObjectData(CategoryFilter.FLAT, flatCount, flatMinPrice, flatMinArea),
        ObjectData(CategoryFilter.PARKING, parkingCount, parkingMinPrice, parkingMinArea),
        ObjectData(CategoryFilter.PANTRY, pantryCount, pantryMinPrice, pantryMinArea),
        ObjectData(CategoryFilter.COMMERCIAL, commercialCount, commercialMinPrice, commercialMinArea)
    )

    // A category with no filter has count 0, so it is dropped as well; the result holds zero to
    // four entries.
    return objectsData.filter { data -> data.count != 0 }
}
