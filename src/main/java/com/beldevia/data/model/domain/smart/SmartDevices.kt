/*
 * Wraps a list of SmartDevicesInfo groups, each of which carries its own device list.
 */
package com.beldevia.data.model.domain.smart

data class SmartDevices(
    val devices: List<SmartDevicesInfo>
)
