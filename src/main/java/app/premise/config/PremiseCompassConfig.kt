package app.premise.config

/**
 * Angles are the rays' directions in degrees.
 */
data class PremiseCompassConfig(
    val plan: String,
    val azimuth: Float,
    val streets: AddressItem2,
    val angles: List<Float>,
    val position: LazyDsl,
    val polygon: PremiseCompassPolygonConfig
)
