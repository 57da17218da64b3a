package app.premise.config

/**
 * Angles are the view's directions in degrees.
 */
data class PremiseWindowViewConfig(
    val image: String,
    val position: RangeUi,
    val angles: List<Float>
)
