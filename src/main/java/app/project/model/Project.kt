/*
 * Project summary in which only the price and area may be null.
 */
package app.project.model

data class Project(
    val id: String,
    val name: String,
    val description: String,
    val minFlatPrice: Int?,
    val nearestStation: NearestStation,
    val area: Area?,
    val image: String,
    val logo: String,
)
