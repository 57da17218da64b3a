/*
 * Groups ObjectData entries with an optional city id and project filter id.
 */
package app.project2

data class ObjectsData(
    val cityId: String?,
    val projectFilterId: String?,
    val objects: List<ObjectData>,
)
