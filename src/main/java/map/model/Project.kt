/*
 * Holds a project's id, name, image and required map coordinates.
 */
package map.model

data class Project(
    val id: String,
    val name: String,
    val image: String,
    val latitude: Double,
    val longitude: Double
)
