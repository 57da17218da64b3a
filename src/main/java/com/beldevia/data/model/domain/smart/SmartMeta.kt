/*
 * Groups connection, power, state, firmware and type data with a name and two serial-number
 * strings.
 */
package com.beldevia.data.model.domain.smart

data class SmartMeta(
    val connect: SmartConnect,
    val name: String,
    val power: SmartPower,
    val serialNumber: String,
    val serialNumberForShow: String,
    val state: SmartState,
    val firmware: SmartFirmware,
    val type: SmartDeviceType
)
