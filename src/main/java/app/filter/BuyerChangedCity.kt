package app.filter

/**
 * The city the buyer chose in the city list, posted to the screen that opened it.
 */
data class BuyerChangedCity(
    val id: String,
    val name: String,
    val slug: String,
)
