package app.premise

/**
 * Unlike NortaVia's finalPrice, both prices here are nullable, so either may be absent.
 */
data class PremisePrices(
    val originalPrice: Long?,
    val price: Long?
)
