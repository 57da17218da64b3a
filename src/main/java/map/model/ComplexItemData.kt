/*
 * Holds one map item's id, category id, optional coordinates and icon.
 */
package map.model

data class ComplexItemData(
    val id: String,
    val categoriesId: String,
    val latitude: Double?,
    val longitude: Double?,
    val icon: String?
)
