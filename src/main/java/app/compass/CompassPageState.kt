/*
 * Holds the compass screen's loading flag and its optional loaded config.
 */
package app.compass

import app.premise.config.PremiseCompassConfig

data class CompassPageState(
    val isLoading: Boolean,
    val data: PremiseCompassConfig?
)
