/*
 * Holds one project's identifiers, name, image, logo and optional price.
 */
package app.project

data class Project(
    val id: String,
    val slug: String,
    val filterId: String?,
    val name: String,
    val image: String,
    val price: Long?,
    val logo: String,
)
