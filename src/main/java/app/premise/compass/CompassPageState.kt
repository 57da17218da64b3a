/*
 * Immutable snapshot of the compass page: loading flag plus optional config.
 */
package app.premise.compass

import app.premise.config.PremiseCompassConfig

data class CompassPageState(val isLoading: Boolean, val data: PremiseCompassConfig?)
