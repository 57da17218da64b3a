/*
 * Holds a device type as a name string and a separate title string.
 */
package com.beldevia.data.model.domain.smart

data class SmartDeviceType(
    val name: String,
    val title: String,
)
