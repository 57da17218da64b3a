/*
 * Holds a nullable device list, so a null list stays distinct from an empty one.
 */
package com.beldevia.data.model.domain.smart

data class SmartDevicesInfo(
    val data: List<SmartDevice>?
)
