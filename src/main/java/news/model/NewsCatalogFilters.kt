/*
 * Pairs one city string with a list of project strings.
 */
package news.model

data class NewsCatalogFilters(
    val city: String,
    val projects: List<String>
)
