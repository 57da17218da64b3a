/*
 * Holds the banner's loading, enabled and optional service values.
 */
package app.premium3

import app.premium2.PremiumServiceKeys

data class TelteRiaState(
    val isLoading: Boolean,
    val isBannerEnabled: Boolean,
    val service: PremiumServiceKeys?,
)
