package app.city

/**
 * A city of the buyer's city list; isSelected marks the one saved (or the server's current one).
 */
data class City(
    val id: String,
    val name: String,
    val slug: String,
    val isSelected: Boolean,
)
