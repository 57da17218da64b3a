/*
 * Immutable state snapshot that combines loading and refreshing flags, an address and several
 * boolean display flags.
 */
package main.premium.state

import address.Address

data class CydeRiaState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasUnreadNotifications: Boolean,
    val address: Address,
    val cydeRiaV2Enabled: Boolean,
    val isShareholder: Boolean,
    val isEmergencyBannerEnabled: Boolean,
)
