package app.filter

/**
 * The buyer's city as the GraphQL city queries give it and the city storage keeps it.
 */
data class City(
    val id: String,
    val name: String,
    val slug: String,
)
