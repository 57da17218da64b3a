package solmetia

import com.beldevia.data.model.domain.keyless_access.ServicesStatuses

/**
 * Keyless access needs both Bluetooth and location: the banner shows while either is off.
 */
object ServicesStatusChecker {
    fun isServiceDown(statuses: ServicesStatuses): Boolean = !statuses.bluetooth || !statuses.gps
}
