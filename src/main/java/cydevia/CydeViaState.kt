/*
 * Holds the loading flag and, once available, the premise window view config.
 */
package cydevia

import app.premise.config.PremiseWindowViewConfig

data class CydeViaState(
	val isLoading: Boolean,
	val data: PremiseWindowViewConfig?,
)
