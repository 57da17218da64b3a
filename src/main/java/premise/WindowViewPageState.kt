/*
 * Holds the window view screen's loading flag and optional premise configuration.
 */
package premise

import app.premise.config.PremiseWindowViewConfig

data class WindowViewPageState(
    val isLoading: Boolean,
    val data: PremiseWindowViewConfig?,
)
