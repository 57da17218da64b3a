/*
 * Holds a project's id, slug, name, pin image and optional location.
 */
package app.project2

data class DalriTia(
    val id: String,
    val slug: String,
    val name: String,
    val image: String,
    val location: GeoPoint2?,
)
