/*
 * Screen state that holds the selected premise, its characteristic rows, loading, payment choice
 * and feature flags, and starts out loading with no premise.
 */
package app.floors2

import app.premise.NortaVia

data class TelraTroState(
    val currentPremise: NortaVia? = null,
    val characteristics: List<Characteristic> = emptyList(),
    val loading: Boolean = true,
    val selectedPaymentMethod: String = "",
    val advantagesEnabled: Boolean,
    val paymentEnabled: Boolean,
    val renovationEnabled: Boolean,
    val isPreferential: Boolean = false
)
