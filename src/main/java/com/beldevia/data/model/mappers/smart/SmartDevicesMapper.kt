/*
 * Maps the device-list responses to domain objects. SmartDevicesNt carries a required device list
 * and SmartDevicesInfoNt an optional one. Each device copies its descriptive fields, maps its
 * status, and maps each control, whose type is translated by the exhaustive SmartDevicesTypeNt
 * mapping at the end.
 */
package com.beldevia.data.model.mappers.smart

import com.beldevia.data.model.domain.smart.SmartControl
import com.beldevia.data.model.domain.smart.SmartDevice
import com.beldevia.data.model.domain.smart.SmartDevices
import com.beldevia.data.model.domain.smart.SmartDevicesInfo
import com.beldevia.data.model.domain.smart.SmartDevicesType
import com.beldevia.data.model.network.smart.SmartControlNt
import com.beldevia.data.model.network.smart.SmartDeviceNt
import com.beldevia.data.model.network.smart.SmartDevicesInfoNt
import com.beldevia.data.model.network.smart.SmartDevicesNt
import com.beldevia.data.model.network.smart.SmartDevicesTypeNt

/**
 * The devices list is mapped without a null check; order is kept and an empty list stays empty.
 */
fun SmartDevicesNt.toDomain() =
    SmartDevices(
        devices = devices.map { it.toDomain() }
    )

/**
 * data uses a safe call, so a missing list stays null rather than becoming empty.
 */
fun SmartDevicesInfoNt.toDomain() =
    SmartDevicesInfo(
        data = data?.map { it.toDomain() }
    )

fun SmartDeviceNt.toDomain() =
    SmartDevice(
        id = id,
        signal = signal,
        name = name,
        categoryName = categoryName,
        controls = controls.map { it.toDomain() },
        description = description,
        deviceName = deviceName,
        icon = icon,
        model = model,
        status = status.toDomain()
    )

/**
 * readOnly and value are copied unchanged; only type is translated.
 */
fun SmartControlNt.toDomain() = SmartControl(
    readOnly = readOnly,
    type = type.toDomain(),
    value = value
)

fun SmartDevicesTypeNt.toDomain() = when (this) {
    SmartDevicesTypeNt.TEXT -> SmartDevicesType.TEXT
    SmartDevicesTypeNt.TIME -> SmartDevicesType.TIME
    SmartDevicesTypeNt.DATE_TIME -> SmartDevicesType.DATE_TIME
    SmartDevicesTypeNt.DATE -> SmartDevicesType.DATE
    SmartDevicesTypeNt.COLOR -> SmartDevicesType.COLOR
    SmartDevicesTypeNt.BUTTON -> SmartDevicesType.BUTTON
    SmartDevicesTypeNt.SWITCH -> SmartDevicesType.SWITCH
    SmartDevicesTypeNt.COUNTER -> SmartDevicesType.COUNTER
    SmartDevicesTypeNt.LIST -> SmartDevicesType.LIST
    SmartDevicesTypeNt.COMBO_LIST -> SmartDevicesType.COMBO_LIST
    SmartDevicesTypeNt.FRAME -> SmartDevicesType.FRAME
    SmartDevicesTypeNt.RANGE -> SmartDevicesType.RANGE
    SmartDevicesTypeNt.JALOUSIE_MAIN -> SmartDevicesType.JALOUSIE_MAIN
    SmartDevicesTypeNt.ACTION_TIME -> SmartDevicesType.ACTION_TIME
    SmartDevicesTypeNt.ACTION_SUN -> SmartDevicesType.ACTION_SUN
    SmartDevicesTypeNt.UNI_REMOTE -> SmartDevicesType.UNI_REMOTE
    SmartDevicesTypeNt.EVENTS -> SmartDevicesType.EVENTS
    SmartDevicesTypeNt.TABLE -> SmartDevicesType.TABLE
    SmartDevicesTypeNt.GRAPH -> SmartDevicesType.GRAPH
    SmartDevicesTypeNt.UNKNOWN -> SmartDevicesType.UNKNOWN
}
