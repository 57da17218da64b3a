package app.premise.config

/**
 * Angles is List<*>, so element types are not checked at compile time.
 */
data class PremiseCompassConfig(
    val plan: String,
    val azimuth: Float,
    val streets: AddressItem2,
    val angles: List<*>,
    val position: LazyDsl,
    val polygon: PremiseCompassPolygonConfig
)
