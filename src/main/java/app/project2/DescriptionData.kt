package app.project2

/**
 * The project page's description section: the project's title and its description (HTML).
 */
data class DescriptionData(
    val title: String,
    val text: String,
)
