/*
 * Starts as loading with no service until a load completes.
 */
package premium.mainsection

import app.premium2.PremiumServiceKeys

data class ServiceState(
    val isLoading: Boolean = true,
    val service: PremiumServiceKeys? = null,
)
