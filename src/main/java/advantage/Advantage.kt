package advantage

/**
 * One advantage of a project: the chip shows it, the gallery its images, the text below its
 * description (HTML). The id identifies it to the section's callers.
 */
data class Advantage(
    val id: String,
    val title: String,
    val subtitle: String,
    val text: String,
    val images: List<String>,
)

/**
 * A project's advantages as its advantages section shows them, in the server's order.
 */
data class AdvantageList(
    val title: String,
    val advantages: List<Advantage>,
)
