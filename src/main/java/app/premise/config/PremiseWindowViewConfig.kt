package app.premise.config

/**
 * Angles is List<*>, so callers must cast its elements themselves.
 */
data class PremiseWindowViewConfig(
    val image: String,
    val position: RangeUi,
    val angles: List<*>
)
