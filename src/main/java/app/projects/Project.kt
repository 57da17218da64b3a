/*
 * Describes one project: identifiers, display name, image and location.
 */
package app.projects

data class Project(
    val id: String,
    val slug: String,
    val name: String,
    val image: String,
    val location: Location,
)
