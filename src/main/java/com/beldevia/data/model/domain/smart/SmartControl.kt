/*
 * Holds an integer value, a SmartDevicesType and a readOnly flag stored as Int.
 */
package com.beldevia.data.model.domain.smart

data class SmartControl(
    val readOnly: Int,
    val type: SmartDevicesType,
    val value: Int
)
