/*
 * Pairs a loading flag with optional premium service keys data.
 */
package app.resident

import app.premium2.PremiumServiceKeys

data class ServiceData(
    val loading: Boolean,
    val data: PremiumServiceKeys?
)
